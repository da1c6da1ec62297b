/*
 * Extends the site value object with what a maintenance-message lookup needs and finds. That is an
 * announcement type and subtype, a publish time, the announcement itself, its per-language texts,
 * and the site's languages and operating areas. The languages are held as any Collection, while
 * the texts and the areas are Lists, so only the latter keep an indexed order. Every field starts
 * null.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import java.util.Collection;
import java.util.Date;
import java.util.List;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.announcement.po.SystemAnnouncement;
import so.wwb.sportbox.model.manager.announcement.po.SystemAnnouncementI18n;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.so.SysSiteSo;

/**
 * A site with the maintenance message of getMaintainMessage: the announcement looked for and its texts per site language.
 */
public class SysSiteVo extends BaseObjectVo<SysSite, SysSiteSo> {

    private static final long serialVersionUID = 1L;

    /**
     * The type and subtype of the announcement looked for, both plain strings.
     */
    private String announcementType;
    private String announcementSubType;
    /**
     * A java.util.Date, stored and returned as the same object.
     */
    private Date publishTime;
    private SystemAnnouncement announcement;
    /**
     * The texts of the announcement, held in one list that covers all its languages.
     */
    private List<SystemAnnouncementI18n> announcementI18nList;
    /**
     * Typed as a Collection rather than a List, so a caller may pass a Set or any other
     * collection.
     */
    private Collection<SiteLanguage> siteLanguageList;
    /**
     * The operating areas of the site, held as a List.
     */
    private List<SiteOperateArea> siteOperateAreaList;

    public String getAnnouncementType() { return announcementType; }

    public void setAnnouncementType(String announcementType) { this.announcementType = announcementType; }

    public String getAnnouncementSubType() { return announcementSubType; }

    public void setAnnouncementSubType(String announcementSubType) { this.announcementSubType = announcementSubType; }

    public Date getPublishTime() { return publishTime; }

    public void setPublishTime(Date publishTime) { this.publishTime = publishTime; }

    public SystemAnnouncement getAnnouncement() { return announcement; }

    public void setAnnouncement(SystemAnnouncement announcement) { this.announcement = announcement; }

    public List<SystemAnnouncementI18n> getAnnouncementI18nList() { return announcementI18nList; }

    public void setAnnouncementI18nList(List<SystemAnnouncementI18n> announcementI18nList) { this.announcementI18nList = announcementI18nList; }

    public Collection<SiteLanguage> getSiteLanguageList() { return siteLanguageList; }

    public void setSiteLanguageList(Collection<SiteLanguage> siteLanguageList) { this.siteLanguageList = siteLanguageList; }

    public List<SiteOperateArea> getSiteOperateAreaList() { return siteOperateAreaList; }

    public void setSiteOperateAreaList(List<SiteOperateArea> siteOperateAreaList) { this.siteOperateAreaList = siteOperateAreaList; }
}
