/*
 * Carries one SysUserExtend and the extra state its account pages read and write, with
 * SysUserExtendSo as the search object. It has no logic of its own: whatever code fills a field
 * decides what the page that reads it gets.
 */
package so.wwb.sportbox.model.manager.user.vo;

import java.util.List;

import org.soul.model.common.BaseObjectVo;
import org.soul.model.msg.notice.po.NoticeContactWay;

import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.so.SysUserExtendSo;

/**
 * A back-office account with what its edit and view pages need: the e-mail contact, the roles of a sub-account,
 * the game groups that can be assigned and the account's group relations, and (kick-out) the account's site.
 */
public class SysUserExtendVo extends BaseObjectVo<SysUserExtend, SysUserExtendSo> {

    private static final long serialVersionUID = 1L;

    private NoticeContactWay noticeContactWay;
    /**
     * The array is stored as given and not copied, so edits the caller makes after setRoleIds show
     * here.
     */
    private Integer[] roleIds;
    /** the boss views an agent (game groups of every owner) */
    private boolean bossSearchAgent;
    /**
     * An Integer, so it stays null until a caller sets it, unlike bossSearchAgent.
     */
    private Integer loginUserId;
    private List<GameGroup> gameGroupQuotaList;
    private List<GameGroup> gameGroupOpenList;
    /**
     * The lists are kept as handed in; nothing here keeps the relations in step with either game
     * group list.
     */
    private List<SysUserGameRelation> sysUserGameRelations;
    private VSysSiteManage vSysSiteManage;

    public NoticeContactWay getNoticeContactWay() { return noticeContactWay; }

    public void setNoticeContactWay(NoticeContactWay noticeContactWay) { this.noticeContactWay = noticeContactWay; }

    public Integer[] getRoleIds() { return roleIds; }

    public void setRoleIds(Integer[] roleIds) { this.roleIds = roleIds; }

    /**
     * The flag is primitive, so it reads false until set; the getter uses the is-prefix that
     * JavaBeans gives booleans.
     */
    public boolean isBossSearchAgent() { return bossSearchAgent; }

    public void setBossSearchAgent(boolean bossSearchAgent) { this.bossSearchAgent = bossSearchAgent; }

    public Integer getLoginUserId() { return loginUserId; }

    public void setLoginUserId(Integer loginUserId) { this.loginUserId = loginUserId; }

    public List<GameGroup> getGameGroupQuotaList() { return gameGroupQuotaList; }

    public void setGameGroupQuotaList(List<GameGroup> gameGroupQuotaList) { this.gameGroupQuotaList = gameGroupQuotaList; }

    public List<GameGroup> getGameGroupOpenList() { return gameGroupOpenList; }

    public void setGameGroupOpenList(List<GameGroup> gameGroupOpenList) { this.gameGroupOpenList = gameGroupOpenList; }

    public List<SysUserGameRelation> getSysUserGameRelations() { return sysUserGameRelations; }

    public void setSysUserGameRelations(List<SysUserGameRelation> sysUserGameRelations) { this.sysUserGameRelations = sysUserGameRelations; }

    /**
     * The accessors put a capital V after get and set, so JavaBeans introspection names this
     * property VSysSiteManage, not vSysSiteManage.
     */
    public VSysSiteManage getVSysSiteManage() { return vSysSiteManage; }

    public void setVSysSiteManage(VSysSiteManage vSysSiteManage) { this.vSysSiteManage = vSysSiteManage; }
}
