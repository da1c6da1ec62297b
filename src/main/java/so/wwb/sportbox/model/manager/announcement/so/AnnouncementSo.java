/*
 * Extends Announcement with list and filter fields. One object therefore carries both the
 * single-value criteria from the parent and the multi-value ones added here.
 */
package so.wwb.sportbox.model.manager.announcement.so;

import java.util.List;

import so.wwb.sportbox.model.manager.announcement.po.Announcement;

/**
 * Search object of announcement lists: sites, types, creation-date filter (datetype / createtimetype: 0 any, 1 today, 2 before today) and row offset (place).
 */
public class AnnouncementSo extends Announcement {

    private static final long serialVersionUID = 1L;

    /**
     * Holds String ids to match the String siteId of Announcement.
     */
    private List<String> siteIds;
    private List<String> amType;
    /**
     * Both date filters are strings, e.g. "1" for today, not numbers or enums.
     */
    private String datetype;
    private String createtimetype;
    /**
     * A String, so the row offset arrives as text.
     */
    private String place;

    public List<String> getSiteIds() { return siteIds; }

    public void setSiteIds(List<String> siteIds) { this.siteIds = siteIds; }

    public List<String> getAmType() { return amType; }

    public void setAmType(List<String> amType) { this.amType = amType; }

    public String getDatetype() { return datetype; }

    public void setDatetype(String datetype) { this.datetype = datetype; }

    public String getCreatetimetype() { return createtimetype; }

    public void setCreatetimetype(String createtimetype) { this.createtimetype = createtimetype; }

    public String getPlace() { return place; }

    public void setPlace(String place) { this.place = place; }
}
