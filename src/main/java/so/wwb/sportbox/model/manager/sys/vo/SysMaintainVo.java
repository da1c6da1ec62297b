/*
 * Extends the maintenance value object with an array of records, an announcement, and a start date
 * and an end date. Both the getters and the setters pass the same objects through, and the dates
 * are mutable java.util.Date instances.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import java.util.Date;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.sys.po.SysMaintain;
import so.wwb.sportbox.model.manager.sys.so.SysMaintainSo;

/**
 * A maintenance edit: the records to save, the announcement that goes with them and the maintenance window.
 */
public class SysMaintainVo extends BaseObjectVo<SysMaintain, SysMaintainSo> {

    private static final long serialVersionUID = 1L;

    /**
     * The records to save as one batch. The array is null until set.
     */
    private SysMaintain[] sysMaintain;
    private Announcement announcement;
    /**
     * The bounds of the window. Both start null and are returned as the same Date objects that
     * were stored.
     */
    private Date maintainStartTime;
    private Date maintainEndTime;

    public SysMaintain[] getSysMaintain() { return sysMaintain; }

    public void setSysMaintain(SysMaintain[] sysMaintain) { this.sysMaintain = sysMaintain; }

    public Announcement getAnnouncement() { return announcement; }

    public void setAnnouncement(Announcement announcement) { this.announcement = announcement; }

    public Date getMaintainStartTime() { return maintainStartTime; }

    public void setMaintainStartTime(Date maintainStartTime) { this.maintainStartTime = maintainStartTime; }

    public Date getMaintainEndTime() { return maintainEndTime; }

    public void setMaintainEndTime(Date maintainEndTime) { this.maintainEndTime = maintainEndTime; }
}
