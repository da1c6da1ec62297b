/*
 * Plain bean keyed by an Integer id that holds one merchant's count and amount of bets for the day
 * in staticDate. Setters store values as given, with no checks.
 */
package so.wwb.sportbox.model.stat.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * One day of a merchant's (site's) betting statistics: number of bets and amount.
 */
public class MerchantProfile implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * An Integer id, while PlayerProfile names merchants by merchantCode, so joining the two needs
     * a mapping from code to id.
     */
    private Integer merchantId;
    private Date staticDate;
    private Integer betCount;
    private Double betAmount;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMerchantId() { return merchantId; }

    public void setMerchantId(Integer merchantId) { this.merchantId = merchantId; }

    public Date getStaticDate() { return staticDate; }

    public void setStaticDate(Date staticDate) { this.staticDate = staticDate; }

    public Integer getBetCount() { return betCount; }

    public void setBetCount(Integer betCount) { this.betCount = betCount; }

    public Double getBetAmount() { return betAmount; }

    public void setBetAmount(Double betAmount) { this.betAmount = betAmount; }
}
