package so.wwb.sportbox.context;

import org.soul.commons.init.context.ContextParam;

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
}
