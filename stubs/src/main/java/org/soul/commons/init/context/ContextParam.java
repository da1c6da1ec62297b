// Stand-in for the in-house framework's per-call context values.
package org.soul.commons.init.context;

import java.io.Serializable;
import java.util.Locale;
import java.util.TimeZone;

public class ContextParam implements Serializable {

    private Integer userId;
    private String username;
    private Integer siteId;
    private Integer siteUserId;
    private Integer siteParentId;
    private String siteCode;
    private String subsysCode;
    private String userIp;
    private Locale locale;
    private TimeZone timeZone;
    private TimeZone siteTimeZone;
    private Integer dataSourceId;
    private Integer userOwnerId;

    public Integer getUserOwnerId() { return userOwnerId; }

    public void setUserOwnerId(Integer userOwnerId) { this.userOwnerId = userOwnerId; }

    public Integer getUserId() { return userId; }

    public void setUserId(Integer userId) { this.userId = userId; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getSiteUserId() { return siteUserId; }

    public void setSiteUserId(Integer siteUserId) { this.siteUserId = siteUserId; }

    public Integer getSiteParentId() { return siteParentId; }

    public void setSiteParentId(Integer siteParentId) { this.siteParentId = siteParentId; }

    public String getSiteCode() { return siteCode; }

    public void setSiteCode(String siteCode) { this.siteCode = siteCode; }

    public String getSubsysCode() { return subsysCode; }

    public void setSubsysCode(String subsysCode) { this.subsysCode = subsysCode; }

    public String getUserIp() { return userIp; }

    public void setUserIp(String userIp) { this.userIp = userIp; }

    public Locale getLocale() { return locale; }

    public void setLocale(Locale locale) { this.locale = locale; }

    public TimeZone getTimeZone() { return timeZone; }

    public void setTimeZone(TimeZone timeZone) { this.timeZone = timeZone; }

    public TimeZone getSiteTimeZone() { return siteTimeZone; }

    public void setSiteTimeZone(TimeZone siteTimeZone) { this.siteTimeZone = siteTimeZone; }

    public Integer getDataSourceId() { return dataSourceId; }

    public void setDataSourceId(Integer dataSourceId) { this.dataSourceId = dataSourceId; }
}
