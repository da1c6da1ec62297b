/*
 * Describes one site as mutable properties. It holds a code, a parent site id, an owner user id, a
 * status, main language and servers strings, a BigDecimal profit cap, several Dates, a built-in
 * flag, a logo path and two enum-code strings. The accessors read and write the fields directly,
 * with no conversion or validation.
 */
package so.wwb.sportbox.model.manager.sys.po;

import java.math.BigDecimal;
import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A site: its owner (sysUserId), parent site (0 = top level), status, languages, servers and limits.
 */
public class SysSite implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String code;
    /**
     * parentId is a boxed Integer. Compare it with equals, since == only matches reliably in the
     * cached range -128 to 127; two Integer 200 values are different objects.
     */
    private Integer parentId;
    private Integer sysUserId;
    private String status;
    private String mainLanguage;
    private String servers;
    /**
     * maxProfit is a BigDecimal, whose equals also compares scale: new
     * BigDecimal("1.0").equals(new BigDecimal("1.00")) is false, while compareTo returns 0.
     * Compare amounts with compareTo.
     */
    private BigDecimal maxProfit;
    private Date importPlayersTime;
    /**
     * isBuildin is a boxed Boolean and may be null; unboxing it in an if throws
     * NullPointerException, so test it with Boolean.TRUE.equals.
     */
    private Boolean isBuildin;
    private Date openingTime;
    private String logoPath;
    /** PlatformCategoryEnum code */
    private String platformCategory;
    /** ModeEnum code */
    private String mode;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public Integer getParentId() { return parentId; }

    public void setParentId(Integer parentId) { this.parentId = parentId; }

    public Integer getSysUserId() { return sysUserId; }

    public void setSysUserId(Integer sysUserId) { this.sysUserId = sysUserId; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }

    public String getMainLanguage() { return mainLanguage; }

    public void setMainLanguage(String mainLanguage) { this.mainLanguage = mainLanguage; }

    public String getServers() { return servers; }

    public void setServers(String servers) { this.servers = servers; }

    public BigDecimal getMaxProfit() { return maxProfit; }

    public void setMaxProfit(BigDecimal maxProfit) { this.maxProfit = maxProfit; }

    /**
     * The Date getters return the stored object itself, so mutating the result also changes this
     * site.
     */
    public Date getImportPlayersTime() { return importPlayersTime; }

    public void setImportPlayersTime(Date importPlayersTime) { this.importPlayersTime = importPlayersTime; }

    public Boolean getIsBuildin() { return isBuildin; }

    public void setIsBuildin(Boolean isBuildin) { this.isBuildin = isBuildin; }

    public Date getOpeningTime() { return openingTime; }

    public void setOpeningTime(Date openingTime) { this.openingTime = openingTime; }

    public String getLogoPath() { return logoPath; }

    public void setLogoPath(String logoPath) { this.logoPath = logoPath; }

    public String getPlatformCategory() { return platformCategory; }

    public void setPlatformCategory(String platformCategory) { this.platformCategory = platformCategory; }

    public String getMode() { return mode; }

    public void setMode(String mode) { this.mode = mode; }
}
