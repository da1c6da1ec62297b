package so.wwb.sportbox.model.manager.user.po;

import java.util.Date;

import org.soul.commons.lang.string.StringTool;
import org.soul.model.security.privilege.po.SysUser;

/**
 * A back-office or player account of the platform (boss, shareholder, merchant, agent, their sub-accounts, players).
 * Id, name, subsystem, site, owner and status come from the framework's SysUser.
 */
public class SysUserExtend extends SysUser {

    private static final long serialVersionUID = 1L;

    private String code;
    private String userType;
    /** code of the owner account (a merchant's shareholder) */
    private String ownerCode;
    /** ids of the accounts above, each followed by a comma ("1,5,") */
    private String parentIds;
    private Date createTime;
    private Integer createUser;
    private Date updateTime;
    private Integer updateUser;
    private String password;
    /** the hashed security (permission) password */
    private String permissionPwd;
    private String nickname;
    /** a merchant's API key (DES3 key of its requests) */
    private String key;
    /** ModeEnum code */
    private String mode;
    private String defaultCurrency;
    private String defaultTimezone;
    /** the domain a player registered on */
    private String registerSite;
    /** names of the accounts above, each followed by a comma */
    private String parentUserNames;
    /** a player's daily API withdrawal quota; an agent's default one for its players */
    private Double defaultTotalQuota;
    /** multiple of the day's transfers in that raises the withdrawal quota */
    private Double quotaRatio;
    private Integer loginErrorTimes;
    /** name of the owner account (set when the API creates an agent) */
    private String ownerName;
    private String authenticationKey;
    private String realName;
    private Date birthday;
    private String lastLoginIp;
    private Date lastLoginTime;
    private Long totalOnlineTime;
    /** built by the platform (a site's default agent) */
    private Boolean builtIn;

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getUserType() { return userType; }

    public void setUserType(String userType) { this.userType = userType; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }

    public String getOwnerCode() { return ownerCode; }

    public void setOwnerCode(String ownerCode) { this.ownerCode = ownerCode; }

    public String getParentIds() { return parentIds; }

    public void setParentIds(String parentIds) { this.parentIds = parentIds; }

    /** The key of the account cache (CacheBase.getSysUser): "OWNERCODE:CODE" in upper case. */
    public String getCodeOwner() { return StringTool.upperCase(ownerCode + ":" + code); }

    public Integer getCreateUser() { return createUser; }

    public void setCreateUser(Integer createUser) { this.createUser = createUser; }

    public Date getUpdateTime() { return updateTime; }

    public void setUpdateTime(Date updateTime) { this.updateTime = updateTime; }

    public Integer getUpdateUser() { return updateUser; }

    public void setUpdateUser(Integer updateUser) { this.updateUser = updateUser; }

    public String getPassword() { return password; }

    public void setPassword(String password) { this.password = password; }

    public String getPermissionPwd() { return permissionPwd; }

    public void setPermissionPwd(String permissionPwd) { this.permissionPwd = permissionPwd; }

    public String getNickname() { return nickname; }

    public void setNickname(String nickname) { this.nickname = nickname; }

    public String getKey() { return key; }

    public void setKey(String key) { this.key = key; }

    public String getMode() { return mode; }

    public void setMode(String mode) { this.mode = mode; }

    public String getDefaultCurrency() { return defaultCurrency; }

    public void setDefaultCurrency(String defaultCurrency) { this.defaultCurrency = defaultCurrency; }

    public String getDefaultTimezone() { return defaultTimezone; }

    public void setDefaultTimezone(String defaultTimezone) { this.defaultTimezone = defaultTimezone; }

    public String getRegisterSite() { return registerSite; }

    public void setRegisterSite(String registerSite) { this.registerSite = registerSite; }

    public String getParentUserNames() { return parentUserNames; }

    public void setParentUserNames(String parentUserNames) { this.parentUserNames = parentUserNames; }

    public Double getDefaultTotalQuota() { return defaultTotalQuota; }

    public void setDefaultTotalQuota(Double defaultTotalQuota) { this.defaultTotalQuota = defaultTotalQuota; }

    public Double getQuotaRatio() { return quotaRatio; }

    public void setQuotaRatio(Double quotaRatio) { this.quotaRatio = quotaRatio; }

    public Integer getLoginErrorTimes() { return loginErrorTimes; }

    public void setLoginErrorTimes(Integer loginErrorTimes) { this.loginErrorTimes = loginErrorTimes; }

    public String getOwnerName() { return ownerName; }

    public void setOwnerName(String ownerName) { this.ownerName = ownerName; }

    public String getAuthenticationKey() { return authenticationKey; }

    public void setAuthenticationKey(String authenticationKey) { this.authenticationKey = authenticationKey; }

    public String getRealName() { return realName; }

    public void setRealName(String realName) { this.realName = realName; }

    public Date getBirthday() { return birthday; }

    public void setBirthday(Date birthday) { this.birthday = birthday; }

    public String getLastLoginIp() { return lastLoginIp; }

    public void setLastLoginIp(String lastLoginIp) { this.lastLoginIp = lastLoginIp; }

    public Date getLastLoginTime() { return lastLoginTime; }

    public void setLastLoginTime(Date lastLoginTime) { this.lastLoginTime = lastLoginTime; }

    public Long getTotalOnlineTime() { return totalOnlineTime; }

    public void setTotalOnlineTime(Long totalOnlineTime) { this.totalOnlineTime = totalOnlineTime; }

    public Boolean getBuiltIn() { return builtIn; }

    public void setBuiltIn(Boolean builtIn) { this.builtIn = builtIn; }
}
