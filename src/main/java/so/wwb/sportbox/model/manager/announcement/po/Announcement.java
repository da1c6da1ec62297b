/*
 * Holds one announcement row as nullable fields with plain getters and setters. The type,
 * targeting codes, display order and visibility flags sit beside the creator's id and name.
 */
package so.wwb.sportbox.model.manager.announcement.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * An announcement (marquee text) of the platform, the feed or a maintenance, optionally aimed at a shareholder's or merchant's sites by their codes.
 */
public class Announcement implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * siteId is a String here, while SystemAnnouncement keeps an Integer site id and
     * AnnouncementSo filters on a list of String site ids.
     */
    private String siteId;
    private String annType;
    private String content;
    /**
     * sorting is an Integer, so an unset order is null rather than zero.
     */
    private Integer sorting;
    /**
     * display and del are Boolean wrappers, so each can be null as well as true or false.
     */
    private Boolean display;
    private Boolean del;
    /**
     * Both codes are strings and either may stay null; the class does not require them to be set
     * together.
     */
    private String shareholderCode;
    private String merchantCode;
    private Date createTime;
    /**
     * The creator is kept twice, by id and by name.
     */
    private Integer createUserId;
    private String createUsername;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getSiteId() { return siteId; }

    public void setSiteId(String siteId) { this.siteId = siteId; }

    public String getAnnType() { return annType; }

    public void setAnnType(String annType) { this.annType = annType; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public Integer getSorting() { return sorting; }

    public void setSorting(Integer sorting) { this.sorting = sorting; }

    public Boolean getDisplay() { return display; }

    public void setDisplay(Boolean display) { this.display = display; }

    public Boolean getDel() { return del; }

    public void setDel(Boolean del) { this.del = del; }

    public String getShareholderCode() { return shareholderCode; }

    public void setShareholderCode(String shareholderCode) { this.shareholderCode = shareholderCode; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }

    public Integer getCreateUserId() { return createUserId; }

    public void setCreateUserId(Integer createUserId) { this.createUserId = createUserId; }

    public String getCreateUsername() { return createUsername; }

    public void setCreateUsername(String createUsername) { this.createUsername = createUsername; }
}
