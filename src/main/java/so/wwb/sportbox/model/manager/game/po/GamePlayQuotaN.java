/*
 * Holds the bet and award limits of one play in one group: the group's Integer id, the play's
 * String id, and three amounts. Accessors only read and write fields and check no range.
 */
package so.wwb.sportbox.model.manager.game.po;

import org.soul.commons.support.IEntity;

/**
 * The limits of one play in a quota group (平台/限额组配额).
 */
public class GamePlayQuotaN implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer gameGroupId;
    private String gamePlayId;
    /**
     * Boxed Doubles, so each limit can be null. Binary floating point holds most decimal amounts
     * only approximately, for example 0.1 + 0.2 gives 0.30000000000000004.
     */
    private Double maxBet;
    private Double maxItemBet;
    private Double maxAward;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getGameGroupId() { return gameGroupId; }

    public void setGameGroupId(Integer gameGroupId) { this.gameGroupId = gameGroupId; }

    public String getGamePlayId() { return gamePlayId; }

    public void setGamePlayId(String gamePlayId) { this.gamePlayId = gamePlayId; }

    public Double getMaxBet() { return maxBet; }

    public void setMaxBet(Double maxBet) { this.maxBet = maxBet; }

    public Double getMaxItemBet() { return maxItemBet; }

    public void setMaxItemBet(Double maxItemBet) { this.maxItemBet = maxItemBet; }

    public Double getMaxAward() { return maxAward; }

    public void setMaxAward(Double maxAward) { this.maxAward = maxAward; }
}
