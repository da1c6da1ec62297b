/*
 * Carries the domain properties that a submission supplies: id, domain, name, type, pageUrl, site
 * id and user id. Each of them exists on SysDomain with the same name and type, so values copy
 * across by name. SysDomain's code, flags, resolveStatus, sort and audit stamps have no
 * counterpart here and must be filled in separately.
 */
package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * A domain as the back office submits it (saveDomain, saveAgentDomain).
 */
public class VSysDomain implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String domain;
    private String name;
    private String type;
    private String pageUrl;
    /**
     * siteId and sysUserId are boxed Integers and may be null. Compare them with equals, since ==
     * on Integer values above 127 compares distinct objects.
     */
    private Integer siteId;
    private Integer sysUserId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getDomain() { return domain; }

    public void setDomain(String domain) { this.domain = domain; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public String getPageUrl() { return pageUrl; }

    public void setPageUrl(String pageUrl) { this.pageUrl = pageUrl; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }
}
