package so.wwb.sportbox.model.manager.sys.ip.po;

import org.soul.commons.support.IEntity;

/**
 * A range of the IP database (addresses as IpTool numbers) and where it is; isAmend marks a range made from an
 * amendment.
 */
public class IpDb implements IEntity<Long> {

    private static final long serialVersionUID = 1L;

    /** The answer of a lookup that finds no range. */
    public static final IpDb NULL = new IpDb();

    private Long id;
    private Long ipStart;
    private Long ipEnd;
    private String country;
    private String province;
    private String city;
    private Boolean isAmend;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public Long getIpStart() { return ipStart; }

    public void setIpStart(Long ipStart) { this.ipStart = ipStart; }

    public Long getIpEnd() { return ipEnd; }

    public void setIpEnd(Long ipEnd) { this.ipEnd = ipEnd; }

    public String getCountry() { return country; }

    public void setCountry(String country) { this.country = country; }

    public String getProvince() { return province; }

    public void setProvince(String province) { this.province = province; }

    public String getCity() { return city; }

    public void setCity(String city) { this.city = city; }

    public Boolean getIsAmend() { return isAmend; }

    public void setIsAmend(Boolean isAmend) { this.isAmend = isAmend; }
}
