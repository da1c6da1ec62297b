/*
 * Extends BaseObjectVo over SiteConfineIp and SiteConfineIpSo, and adds several SysParam slots
 * plus an id and a string for bonus settings. All of them are only stored and returned by
 * reference, with no checks, so each may be null until set.
 */
package so.wwb.sportbox.model.manager.common.vo;

import org.soul.model.common.BaseObjectVo;
import org.soul.model.sys.po.SysParam;

import so.wwb.sportbox.model.manager.common.po.SiteConfineIp;
import so.wwb.sportbox.model.manager.common.so.SiteConfineIpSo;

public class SiteConfineIpVo extends BaseObjectVo<SiteConfineIp, SiteConfineIpSo> {

    private static final long serialVersionUID = 1L;

    /** registration promotion settings (sys_param rows) saved by SiteSysParamService.batchUpdateRecommended */
    private SysParam isReward;
    /**
     * Like isReward, each of these fields holds a whole SysParam row by reference; a change made
     * through a getter changes the row held here.
     */
    private SysParam bonus;
    private SysParam audit;
    private SysParam rewardTheWay;
    private SysParam rewardMoney;
    private SysParam bonusTrading;
    private SysParam bonusBonusMax;
    private SysParam bonusAudit;
    /**
     * bonusJsonId and bonusJson are a plain id and text, not a SysParam; nothing here parses
     * bonusJson or checks that it is valid JSON.
     */
    private Integer bonusJsonId;
    private String bonusJson;

    public SysParam getIsReward() { return isReward; }

    public void setIsReward(SysParam isReward) { this.isReward = isReward; }

    public SysParam getBonus() { return bonus; }

    public void setBonus(SysParam bonus) { this.bonus = bonus; }

    public SysParam getAudit() { return audit; }

    public void setAudit(SysParam audit) { this.audit = audit; }

    public SysParam getRewardTheWay() { return rewardTheWay; }

    public void setRewardTheWay(SysParam rewardTheWay) { this.rewardTheWay = rewardTheWay; }

    public SysParam getRewardMoney() { return rewardMoney; }

    public void setRewardMoney(SysParam rewardMoney) { this.rewardMoney = rewardMoney; }

    public SysParam getBonusTrading() { return bonusTrading; }

    public void setBonusTrading(SysParam bonusTrading) { this.bonusTrading = bonusTrading; }

    public SysParam getBonusBonusMax() { return bonusBonusMax; }

    public void setBonusBonusMax(SysParam bonusBonusMax) { this.bonusBonusMax = bonusBonusMax; }

    public SysParam getBonusAudit() { return bonusAudit; }

    public void setBonusAudit(SysParam bonusAudit) { this.bonusAudit = bonusAudit; }

    public Integer getBonusJsonId() { return bonusJsonId; }

    public void setBonusJsonId(Integer bonusJsonId) { this.bonusJsonId = bonusJsonId; }

    public String getBonusJson() { return bonusJson; }

    public void setBonusJson(String bonusJson) { this.bonusJson = bonusJson; }
}
