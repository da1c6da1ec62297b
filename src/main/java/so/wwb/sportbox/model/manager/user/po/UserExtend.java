package so.wwb.sportbox.model.manager.user.po;

import org.soul.commons.support.IEntity;

/**
 * The API transfer quota of a back-office account (id = the account's id): the default daily withdrawal quota of
 * its players and the ratio of the day's transfers in that can raise it.
 */
public class UserExtend implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Double defaultTotalQuota;
    private Double quotaRatio;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Double getDefaultTotalQuota() { return defaultTotalQuota; }

    public void setDefaultTotalQuota(Double defaultTotalQuota) { this.defaultTotalQuota = defaultTotalQuota; }

    public Double getQuotaRatio() { return quotaRatio; }

    public void setQuotaRatio(Double quotaRatio) { this.quotaRatio = quotaRatio; }
}
