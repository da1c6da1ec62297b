/*
 * Plain bean keyed by an Integer id that records which schemeId a site takes and the time from
 * which it applies.
 */
package so.wwb.sportbox.model.merchant.site.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A change of a site's scheme, in force from changeTime.
 */
public class SiteSchemeChange implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    private Integer schemeId;
    /**
     * The getter returns this very mutable Date, so changing the returned object shifts the time
     * this change takes effect.
     */
    private Date changeTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getSchemeId() { return schemeId; }

    public void setSchemeId(Integer schemeId) { this.schemeId = schemeId; }

    public Date getChangeTime() { return changeTime; }

    public void setChangeTime(Date changeTime) { this.changeTime = changeTime; }
}
