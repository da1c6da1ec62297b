/*
 * Holds one bill count row, keyed by the entity id and identified by site, match id and onlykey;
 * all fields are nullable wrapper types with plain getters and setters.
 */
package so.wwb.sportbox.model.manager.match.po;

import org.soul.commons.support.IEntity;

/**
 * How many bills a site holds on a match (count_matches_bill), one row per site, match and onlykey.
 */
public class CountMatchesBill implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    private Integer matchesId;
    private String onlykey;
    /**
     * An Integer, so an unset count reads as null rather than zero; unboxing it into an int throws
     * NullPointerException.
     */
    private Integer billCount;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getMatchesId() { return matchesId; }

    public void setMatchesId(Integer matchesId) { this.matchesId = matchesId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public Integer getBillCount() { return billCount; }

    public void setBillCount(Integer billCount) { this.billCount = billCount; }
}
