package so.wwb.sportbox.model.manager.common.po;

import org.soul.commons.support.IEntity;

/**
 * A confined IP (range) of a site (table site_confine_ip).
 */
public class SiteConfineIp implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    /** first and last address of the range, as IpTool numbers */
    private Long startIp;
    private Long endIp;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Long getStartIp() { return startIp; }

    public void setStartIp(Long startIp) { this.startIp = startIp; }

    public Long getEndIp() { return endIp; }

    public void setEndIp(Long endIp) { this.endIp = endIp; }
}
