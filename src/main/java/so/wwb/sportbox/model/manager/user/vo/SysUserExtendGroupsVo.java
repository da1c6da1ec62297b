/*
 * Holds one SysUserExtend together with the data of the play-quota page, with SysUserExtendSo as
 * the search object. The two maps are keyed by text, so a lookup must use the play id as a String.
 * A user with no quota of its own for a play gets null from userPlayQuotaMap, and its group's
 * quota then comes from the second map.
 */
package so.wwb.sportbox.model.manager.user.vo;

import java.util.List;
import java.util.Map;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.so.SysUserExtendSo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

/**
 * A user's play quotas: its own (keyed by game play id) or its default quota group's, the game categories, and the
 * quotas to save.
 */
public class SysUserExtendGroupsVo extends BaseObjectVo<SysUserExtend, SysUserExtendSo> {

    private static final long serialVersionUID = 1L;

    private Map<String, UserPlayQuota> userPlayQuotaMap;
    private Map<String, VGameQuotaSetting> vGameQuotaSettingMap;
    private List<GameCategory> categoryList;
    /**
     * An array, not a list; the setter stores the caller's array itself, so later edits to that
     * array show through here.
     */
    private UserPlayQuota[] userPlayQuoten;

    public Map<String, UserPlayQuota> getUserPlayQuotaMap() { return userPlayQuotaMap; }

    public void setUserPlayQuotaMap(Map<String, UserPlayQuota> userPlayQuotaMap) { this.userPlayQuotaMap = userPlayQuotaMap; }

    /**
     * The getter keeps a lower-case v after get, so JavaBeans introspection names the property
     * vGameQuotaSettingMap.
     */
    public Map<String, VGameQuotaSetting> getvGameQuotaSettingMap() { return vGameQuotaSettingMap; }

    public void setvGameQuotaSettingMap(Map<String, VGameQuotaSetting> vGameQuotaSettingMap) { this.vGameQuotaSettingMap = vGameQuotaSettingMap; }

    public List<GameCategory> getCategoryList() { return categoryList; }

    public void setCategoryList(List<GameCategory> categoryList) { this.categoryList = categoryList; }

    public UserPlayQuota[] getUserPlayQuoten() { return userPlayQuoten; }

    public void setUserPlayQuoten(UserPlayQuota[] userPlayQuoten) { this.userPlayQuoten = userPlayQuoten; }
}
