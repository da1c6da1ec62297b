/*
 * Carries the four totals of a statistics selection as a Serializable bean with no id, so it is
 * not an entity and has no row of its own. Its getters and setters store values as given, with no
 * checks.
 */
package so.wwb.sportbox.model.profile.vo;

import java.io.Serializable;

/**
 * The summary of a player statistics selection: distinct players, bets, bet amount and profit.
 */
public class ProfilePo implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Unlike the other three totals, this has no matching field in PlayerProfile to sum.
     */
    private Integer playerCount;
    private Integer betCount;
    private Double betAmount;
    private Double profitAmount;

    public Integer getPlayerCount() { return playerCount; }

    public void setPlayerCount(Integer playerCount) { this.playerCount = playerCount; }

    public Integer getBetCount() { return betCount; }

    public void setBetCount(Integer betCount) { this.betCount = betCount; }

    public Double getBetAmount() { return betAmount; }

    public void setBetAmount(Double betAmount) { this.betAmount = betAmount; }

    public Double getProfitAmount() { return profitAmount; }

    public void setProfitAmount(Double profitAmount) { this.profitAmount = profitAmount; }
}
