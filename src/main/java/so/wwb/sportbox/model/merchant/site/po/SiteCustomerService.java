/*
 * Plain bean keyed by an Integer id, linking a service entry to its site by siteId and giving its
 * type as free text.
 */
package so.wwb.sportbox.model.merchant.site.po;

import org.soul.commons.support.IEntity;

/**
 * A customer-service entry of a site, of a type, active or not.
 */
public class SiteCustomerService implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    private String type;
    /**
     * Boolean rather than boolean, so it can also be null, and unboxing a null here throws a
     * NullPointerException.
     */
    private Boolean status;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getType() { return type; }

    public void setType(String type) { this.type = type; }

    public Boolean getStatus() { return status; }

    public void setStatus(Boolean status) { this.status = status; }
}
