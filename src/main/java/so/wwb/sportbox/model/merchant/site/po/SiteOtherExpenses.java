/*
 * Plain bean keyed by an Integer id that ties one amount, with a free-text remark and a creation
 * time, to a site. Its getters and setters store and return values as given, with no checks.
 */
package so.wwb.sportbox.model.merchant.site.po;

import java.math.BigDecimal;
import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * An other income or expense of a site (站点其他收支费用).
 */
public class SiteOtherExpenses implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    /**
     * BigDecimal keeps the amount exact in decimal, unlike the Double amounts of the other
     * entities; compare values with compareTo, since equals also compares scale, so 2.0 and 2.00
     * are not equal.
     */
    private BigDecimal amount;
    private String remark;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public BigDecimal getAmount() { return amount; }

    public void setAmount(BigDecimal amount) { this.amount = amount; }

    public String getRemark() { return remark; }

    public void setRemark(String remark) { this.remark = remark; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
