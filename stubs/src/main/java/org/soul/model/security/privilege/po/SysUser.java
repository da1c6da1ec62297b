// Stand-in for the in-house framework's user entity (table sys_user).
package org.soul.model.security.privilege.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

public class SysUser implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String defaultLocale;
    private String username;
    private String subsysCode;
    private Integer siteId;
    /** the account this one belongs to (a sub-account's main account, a player's agent) */
    private Integer ownerId;
    /** SysUserStatus code */
    private String status;
    private Date freezeEndTime;
    private String freezeContent;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getDefaultLocale() { return defaultLocale; }

    public void setDefaultLocale(String defaultLocale) { this.defaultLocale = defaultLocale; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getSubsysCode() { return subsysCode; }

    public void setSubsysCode(String subsysCode) { this.subsysCode = subsysCode; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getOwnerId() { return ownerId; }

    public void setOwnerId(Integer ownerId) { this.ownerId = ownerId; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public Date getFreezeEndTime() { return freezeEndTime; }

    public void setFreezeEndTime(Date freezeEndTime) { this.freezeEndTime = freezeEndTime; }

    public String getFreezeContent() { return freezeContent; }

    public void setFreezeContent(String freezeContent) { this.freezeContent = freezeContent; }
}
