/*
 * Links a user id to a chosen themeId, with separate pc and mobile theme ids, a creation date, the
 * creating user's id and a status code string. Each accessor only reads or writes its field.
 */
package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * The theme a back-office user chose.
 */
public class SysUserThemeRelation implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer sysUserId;
    /**
     * themeId, pcThemeId and mobileThemeId are independent fields; setting one does not change the
     * others.
     */
    private Integer themeId;
    /** the themes a built site starts with */
    private Integer pcThemeId;
    private Integer mobileThemeId;
    /**
     * Written as java.util.Date because this file has no import for Date. getCreateDate returns
     * the stored object, so changing the result changes this entity.
     */
    private java.util.Date createDate;
    private Integer createUserId;
    /** SysThemeStatusEnum code */
    private String status;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }

    public Integer getThemeId() { return themeId; }

    public void setThemeId(Integer themeId) { this.themeId = themeId; }

    public Integer getPcThemeId() { return pcThemeId; }

    public void setPcThemeId(Integer pcThemeId) { this.pcThemeId = pcThemeId; }

    public Integer getMobileThemeId() { return mobileThemeId; }

    public void setMobileThemeId(Integer mobileThemeId) { this.mobileThemeId = mobileThemeId; }

    public java.util.Date getCreateDate() { return createDate; }

    public void setCreateDate(java.util.Date createDate) { this.createDate = createDate; }

    public Integer getCreateUserId() { return createUserId; }

    public void setCreateUserId(Integer createUserId) { this.createUserId = createUserId; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }
}
