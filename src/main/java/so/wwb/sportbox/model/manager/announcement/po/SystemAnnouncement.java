/*
 * Holds one system announcement row by site, type, subtype and operation time. Its texts for each
 * locale are held in SystemAnnouncementI18n objects.
 */
package so.wwb.sportbox.model.manager.announcement.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A system announcement of a site (for example a maintenance message), by type and subtype.
 */
public class SystemAnnouncement implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * An Integer site id, unlike the String siteId of Announcement.
     */
    private Integer siteId;
    /**
     * Type and subtype are free strings; no enum in this class limits their values.
     */
    private String announcementType;
    private String announcementSubtype;
    /**
     * Holds the Date reference the setter is given.
     */
    private Date operateTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getAnnouncementType() { return announcementType; }

    public void setAnnouncementType(String announcementType) { this.announcementType = announcementType; }

    public String getAnnouncementSubtype() { return announcementSubtype; }

    public void setAnnouncementSubtype(String announcementSubtype) { this.announcementSubtype = announcementSubtype; }

    public Date getOperateTime() { return operateTime; }

    public void setOperateTime(Date operateTime) { this.operateTime = operateTime; }
}
