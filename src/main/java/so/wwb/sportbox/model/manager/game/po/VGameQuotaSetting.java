/*
 * Holds one row of the quota view. It combines a play's limits in a group (lowest stake, highest
 * bet, highest per-item bet, highest award) with the category's cnName and the play's showName, so
 * limits can be shown without a second lookup. Accessors only read and write fields.
 */
package so.wwb.sportbox.model.manager.game.po;

import org.soul.commons.support.IEntity;

/**
 * View v_game_quota_setting: a play quota of a group with its category and play names.
 */
public class VGameQuotaSetting implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer gameGroupId;
    private String gamePlayId;
    /** Lowest stake of a bet (BetService.checkQuota). */
    private Double minBet;
    /**
     * Boxed Doubles like minBet, so each can be null, and as binary floating point they hold most
     * decimal amounts only approximately.
     */
    private Double maxBet;
    private Double maxItemBet;
    private Double maxAward;
    /**
     * There are two names here: cnName and showName. Each one is a plain String that is set
     * independently.
     */
    private String cnName;
    private String showName;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getGameGroupId() { return gameGroupId; }

    public void setGameGroupId(Integer gameGroupId) { this.gameGroupId = gameGroupId; }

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

    public String getCnName() { return cnName; }

    public void setCnName(String cnName) { this.cnName = cnName; }

    public String getShowName() { return showName; }

    public void setShowName(String showName) { this.showName = showName; }
}
