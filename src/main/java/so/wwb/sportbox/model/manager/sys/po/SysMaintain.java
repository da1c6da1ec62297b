/*
 * Holds one maintenance entry for a site: a type and a status string, an optional announcement id,
 * a start and end Date, a reason, and the operator id and time of the last change. Each accessor
 * reads or writes its field with no checks, so a record can hold any combination of nulls and any
 * order of dates.
 */
package so.wwb.sportbox.model.manager.sys.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A maintenance record of a site: one per maintenance type (control centre, player centre, API centre, disabled).
 */
public class SysMaintain implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    /**
     * maintainType and status are Strings, so compare them by calling equals on the constant,
     * which gives false instead of throwing when the field is null.
     */
    private String maintainType;
    private String status;
    private Integer announcementId;
    /**
     * No code here requires maintainStartTime to come before maintainEndTime, or requires either
     * one to be set. Code that tests a time against this window must handle a null end, because
     * Date.before(null) and Date.after(null) throw NullPointerException.
     */
    private Date maintainStartTime;
    private Date maintainEndTime;
    private String maintainReason;
    private Integer maintainOperateId;
    private Date maintainOperateTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getMaintainType() { return maintainType; }

    public void setMaintainType(String maintainType) { this.maintainType = maintainType; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public Integer getAnnouncementId() { return announcementId; }

    public void setAnnouncementId(Integer announcementId) { this.announcementId = announcementId; }

    /**
     * The Date getters return the stored object, so a caller that mutates the result, for example
     * with setTime, also changes this entity.
     */
    public Date getMaintainStartTime() { return maintainStartTime; }

    public void setMaintainStartTime(Date maintainStartTime) { this.maintainStartTime = maintainStartTime; }

    public Date getMaintainEndTime() { return maintainEndTime; }

    public void setMaintainEndTime(Date maintainEndTime) { this.maintainEndTime = maintainEndTime; }

    public String getMaintainReason() { return maintainReason; }

    public void setMaintainReason(String maintainReason) { this.maintainReason = maintainReason; }

    public Integer getMaintainOperateId() { return maintainOperateId; }

    public void setMaintainOperateId(Integer maintainOperateId) { this.maintainOperateId = maintainOperateId; }

    public Date getMaintainOperateTime() { return maintainOperateTime; }

    public void setMaintainOperateTime(Date maintainOperateTime) { this.maintainOperateTime = maintainOperateTime; }
}
