package so.wwb.sportbox.context;

import java.util.Map;
import java.util.Set;

import org.soul.commons.init.context.ContextParam;
import org.soul.commons.init.context.Operator;

import so.wwb.sportbox.model.SubSysCodeEnum;
import so.wwb.sportbox.model.TerminalEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.sys.DomainTypeEnum;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * The values of one call's context that the sportbox services read, filled by the provider filter from the
 * caller's params (key = setter name without "set").
 */
public class SportContextParam extends ContextParam {

    private String userType;
    private Integer userOwnerId;
    private String domain;
    private Integer domainUserId;
    private String domainSubsysCode;
    private String siteUserCode;
    private String siteUserOwnerCode;
    private String parentIds;
    private String parentUserNames;
    /** id of the agent account whose back office (agent domain) the call comes from */
    private Integer virtualSiteId;
    /** platform category of the calling site ("1" = sport): the API action catalog's provider id */
    private String platformCategory;
    /** play mode of the calling merchant's site */
    private ModeEnum siteMode;
    /** the site's domains: user code (agent or merchant) -> domain type -> domain patterns */
    private Map<String, Map<String, Set<String>>> domains;
    /** the player of the call (BetService) */
    private SysUserExtend user;
    /** the caller's domain, its user and type, the site's subsystem and the operator (the feed's SYS context sets them) */
    private String domainUserCode;
    private String domainUserName;
    private String domainType;
    private DomainTypeEnum domainTypeEnum;
    private String siteSubsysCode;
    private SubSysCodeEnum subSysCodeEnum;
    private Operator operator;

    public String getUserType() { return userType; }

    public void setUserType(String userType) { this.userType = userType; }

    public Integer getUserOwnerId() { return userOwnerId; }

    public void setUserOwnerId(Integer userOwnerId) { this.userOwnerId = userOwnerId; }

    public String getDomain() { return domain; }

    public void setDomain(String domain) { this.domain = domain; }

    public Integer getDomainUserId() { return domainUserId; }

    public void setDomainUserId(Integer domainUserId) { this.domainUserId = domainUserId; }

    public String getDomainSubsysCode() { return domainSubsysCode; }

    public void setDomainSubsysCode(String domainSubsysCode) { this.domainSubsysCode = domainSubsysCode; }

    public String getSiteUserCode() { return siteUserCode; }

    public void setSiteUserCode(String siteUserCode) { this.siteUserCode = siteUserCode; }

    public String getSiteUserOwnerCode() { return siteUserOwnerCode; }

    public void setSiteUserOwnerCode(String siteUserOwnerCode) { this.siteUserOwnerCode = siteUserOwnerCode; }

    public String getParentIds() { return parentIds; }

    public void setParentIds(String parentIds) { this.parentIds = parentIds; }

    public String getParentUserNames() { return parentUserNames; }

    public void setParentUserNames(String parentUserNames) { this.parentUserNames = parentUserNames; }

    public Integer getVirtualSiteId() { return virtualSiteId; }

    public void setVirtualSiteId(Integer virtualSiteId) { this.virtualSiteId = virtualSiteId; }

    public String getPlatformCategory() { return platformCategory; }

    public void setPlatformCategory(String platformCategory) { this.platformCategory = platformCategory; }

    public ModeEnum getSiteMode() { return siteMode; }

    public void setSiteMode(ModeEnum siteMode) { this.siteMode = siteMode; }

    public Map<String, Map<String, Set<String>>> getDomains() { return domains; }

    public void setDomains(Map<String, Map<String, Set<String>>> domains) { this.domains = domains; }

    public SysUserExtend getUser() { return user; }

    public void setUser(SysUserExtend user) { this.user = user; }

    public String getDomainUserCode() { return domainUserCode; }

    public void setDomainUserCode(String domainUserCode) { this.domainUserCode = domainUserCode; }

    public String getDomainUserName() { return domainUserName; }

    public void setDomainUserName(String domainUserName) { this.domainUserName = domainUserName; }

    public String getDomainType() { return domainType; }

    public void setDomainType(String domainType) { this.domainType = domainType; }

    public DomainTypeEnum getDomainTypeEnum() { return domainTypeEnum; }

    public void setDomainTypeEnum(DomainTypeEnum domainTypeEnum) { this.domainTypeEnum = domainTypeEnum; }

    public String getSiteSubsysCode() { return siteSubsysCode; }

    public void setSiteSubsysCode(String siteSubsysCode) { this.siteSubsysCode = siteSubsysCode; }

    public SubSysCodeEnum getSubSysCodeEnum() { return subSysCodeEnum; }

    public void setSubSysCodeEnum(SubSysCodeEnum subSysCodeEnum) { this.subSysCodeEnum = subSysCodeEnum; }

    public Operator getOperator() { return operator; }

    public void setOperator(Operator operator) { this.operator = operator; }

    /** The player's mode (live or demo money), its terminal and the site's themes, for the bet rows (BaseBetHandle). */
    private ModeEnum userMode;
    private TerminalEnum terminal;
    private String pcTheme;
    private String mobileTheme;

    public ModeEnum getUserMode() { return userMode; }

    public void setUserMode(ModeEnum userMode) { this.userMode = userMode; }

    public TerminalEnum getTerminal() { return terminal; }

    public void setTerminal(TerminalEnum terminal) { this.terminal = terminal; }

    public String getPcTheme() { return pcTheme; }

    public void setPcTheme(String pcTheme) { this.pcTheme = pcTheme; }

    public String getMobileTheme() { return mobileTheme; }

    public void setMobileTheme(String mobileTheme) { this.mobileTheme = mobileTheme; }
}
