/*
 * Holds one address-level correction with country, province and city as nullable fields behind
 * plain accessors, keyed by the Long id named in its IEntity parameter.
 */
package so.wwb.sportbox.model.manager.sys.ip.po;

import org.soul.commons.support.IEntity;

/**
 * A correction of the IP database for one address (an IpTool number).
 */
public class IpDbAmend implements IEntity<Long> {

    private static final long serialVersionUID = 1L;

    private Long id;
    /**
     * ip is a boxed Long, so null means unset. Compare two values with equals, because == compares
     * references: two Long values of 1000 are separate objects and == gives false.
     */
    private Long ip;
    private String country;
    private String province;
    private String city;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public Long getIp() { return ip; }

    public void setIp(Long ip) { this.ip = ip; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }
}
