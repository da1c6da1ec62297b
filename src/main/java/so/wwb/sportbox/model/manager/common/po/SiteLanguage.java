/*
 * Holds one site language as plain data: the site, the language, its status and logo, when it was
 * opened, and whether it may be closed. Each field is only stored and returned, with no checks.
 */
package so.wwb.sportbox.model.manager.common.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A language a site offers.
 */
public class SiteLanguage implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    private String language;
    /**
     * Status is free text; no set of allowed values is enforced here.
     */
    private String status;
    private String logo;
    /**
     * Mutable Date returned as the same instance that was set.
     */
    private Date openTime;
    /** false when the site is using the language, so it cannot be closed (SiteOperateAreaService.getAreaCurrancyLang) */
    private Boolean isClose;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getLanguage() { return language; }

    public void setLanguage(String language) { this.language = language; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getLogo() { return logo; }

    public void setLogo(String logo) { this.logo = logo; }

    public Date getOpenTime() { return openTime; }

    public void setOpenTime(Date openTime) { this.openTime = openTime; }

    /**
     * Boolean, so null is possible besides true and false; unboxing a null in a condition throws
     * NullPointerException.
     */
    public Boolean getIsClose() { return isClose; }

    public void setIsClose(Boolean isClose) { this.isClose = isClose; }
}
