package so.wwb.sportbox.model.manager.memeber.po;

import org.soul.commons.support.IEntity;

/**
 * A user's own quota for one game play on a site, in place of its quota group's setting.
 */
public class UserPlayQuota implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /** the user's id as text */
    private String userId;
    private Integer siteId;
    private String gamePlayId;
    /** 单注最高限额 */
    /** Lowest stake of a bet (BetService.checkQuota). */
    private Double minBet;
    private Double maxBet;
    /** 单项最大限额 */
    private Double maxItemBet;
    /** 单注最高奖金 */
    private Double maxAward;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(String gamePlayId) { this.gamePlayId = gamePlayId; }

    public Double getMinBet() { return minBet; }

    public void setMinBet(Double minBet) { this.minBet = minBet; }

    public Double getMaxBet() { return maxBet; }

    public void setMaxBet(Double maxBet) { this.maxBet = maxBet; }

    public Double getMaxItemBet() { return maxItemBet; }

    public void setMaxItemBet(Double maxItemBet) { this.maxItemBet = maxItemBet; }

    public Double getMaxAward() { return maxAward; }

    public void setMaxAward(Double maxAward) { this.maxAward = maxAward; }
}
