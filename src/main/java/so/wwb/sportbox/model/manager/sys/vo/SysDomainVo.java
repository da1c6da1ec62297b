/*
 * Extends the domain value object with the fields of a site-domain form. The front entry and the
 * management entry each have a name, a page URL and a domain. It also adds a flag on the
 * management entry, a review record, a platform string and a list of ids. All are plain properties
 * with no checks, and a setter stores exactly what it is given.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import java.util.List;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.SysDomainCheck;
import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.manager.sys.so.SysDomainSo;

/**
 * A domain with the front and management addresses of saveSiteDomain, the review record to write and the ids batchSaveDomain made.
 */
public class SysDomainVo extends BaseObjectVo<SysDomain, SysDomainSo> {

    private static final long serialVersionUID = 1L;

    /**
     * A primitive boolean, so it is false unless set and never null.
     */
    private boolean saveManageDomain;
    /**
     * The three front-entry fields, each null until set.
     */
    private String indexName;
    private String indexPageUrl;
    private String indexDomain;
    /**
     * The three management-entry fields, which mirror the front-entry ones.
     */
    private String managerName;
    private String managerPageUrl;
    private String managerDomain;
    /**
     * The review record to write. It starts null.
     */
    private SysDomainCheck sysDomainCheck;
    private String domainPlatform;
    /**
     * Null until filled. The getter returns the list itself, not a copy.
     */
    private List<Integer> domainIds;

    public boolean isSaveManageDomain() { return saveManageDomain; }

    public void setSaveManageDomain(boolean saveManageDomain) { this.saveManageDomain = saveManageDomain; }

    public String getIndexName() { return indexName; }

    public void setIndexName(String indexName) { this.indexName = indexName; }

    public String getIndexPageUrl() { return indexPageUrl; }

    public void setIndexPageUrl(String indexPageUrl) { this.indexPageUrl = indexPageUrl; }

    public String getIndexDomain() { return indexDomain; }

    public void setIndexDomain(String indexDomain) { this.indexDomain = indexDomain; }

    public String getManagerName() { return managerName; }

    public void setManagerName(String managerName) { this.managerName = managerName; }

    public String getManagerPageUrl() { return managerPageUrl; }

    public void setManagerPageUrl(String managerPageUrl) { this.managerPageUrl = managerPageUrl; }

    public String getManagerDomain() { return managerDomain; }

    public void setManagerDomain(String managerDomain) { this.managerDomain = managerDomain; }

    public SysDomainCheck getSysDomainCheck() { return sysDomainCheck; }

    public void setSysDomainCheck(SysDomainCheck sysDomainCheck) { this.sysDomainCheck = sysDomainCheck; }

    public String getDomainPlatform() { return domainPlatform; }

    public void setDomainPlatform(String domainPlatform) { this.domainPlatform = domainPlatform; }

    public List<Integer> getDomainIds() { return domainIds; }

    public void setDomainIds(List<Integer> domainIds) { this.domainIds = domainIds; }
}
