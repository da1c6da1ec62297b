/*
 * Holds one operating area of a site as plain data: site id, region code, status and opening time,
 * each only stored and returned.
 */
package so.wwb.sportbox.model.manager.common.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * An area (region code) a site operates in.
 */
public class SiteOperateArea implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    /**
     * The code is plain text with no format check in this class.
     */
    private String code;
    /**
     * Status is free text; no allowed values are enforced here.
     */
    private String status;
    private Date openTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public Date getOpenTime() { return openTime; }

    public void setOpenTime(Date openTime) { this.openTime = openTime; }
}
