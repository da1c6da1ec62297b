/*
 * Links one currency code to a site id, with a status string, as a mutable entity keyed by an
 * Integer id.
 */
package so.wwb.sportbox.model.manager.sys.po;

import org.soul.commons.support.IEntity;

/**
 * A currency (code) a site accepts; status "1" is in use.
 */
public class SiteCurrency implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    private String code;
    /**
     * status is a String, not a flag, so test it by calling equals on the constant, for example
     * "1".equals(getStatus()); that gives false instead of throwing when status is null.
     */
    private String status;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }
}
