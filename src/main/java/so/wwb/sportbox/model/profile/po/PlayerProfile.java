/*
 * Holds one day's row of a player's statistics as a plain bean keyed by an Integer id. It carries
 * the player's userId and username, the agent, merchant and shareholder codes used to group rows,
 * and three measures: betCount, betAmount and profitAmount. Setters store values as given, so a
 * null measure stays null, and anything summing rows has to treat null as zero or skip it.
 */
package so.wwb.sportbox.model.profile.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * One day of a player's betting statistics, with the codes of the player's agent, merchant and shareholder. The
 * report lists return these rows summed per agent, merchant or shareholder.
 */
public class PlayerProfile implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * A Date holds a full instant, not just a day; the bean does not strip the time of day.
     */
    private Date staticDate;
    private Integer userId;
    private String username;
    private String agentCode;
    private String merchantCode;
    private String shareholderCode;
    private Integer betCount;
    /**
     * Double, so adding many rows' amounts accumulates binary rounding error unless the sum is
     * done in decimal.
     */
    private Double betAmount;
    private Double profitAmount;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Date getStaticDate() { return staticDate; }

    public void setStaticDate(Date staticDate) { this.staticDate = staticDate; }

    public Integer getUserId() { return userId; }

    public void setUserId(Integer userId) { this.userId = userId; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getShareholderCode() { return shareholderCode; }

    public void setShareholderCode(String shareholderCode) { this.shareholderCode = shareholderCode; }

    public Integer getBetCount() { return betCount; }

    public void setBetCount(Integer betCount) { this.betCount = betCount; }

    public Double getBetAmount() { return betAmount; }

    public void setBetAmount(Double betAmount) { this.betAmount = betAmount; }

    public Double getProfitAmount() { return profitAmount; }

    public void setProfitAmount(Double profitAmount) { this.profitAmount = profitAmount; }
}
