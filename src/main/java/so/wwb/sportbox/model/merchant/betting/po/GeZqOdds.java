/*
 * Holds one football odds row as a serializable bean with plain getters and setters and no checks,
 * so each value comes back exactly as set and any field never set reads as null. The row is tied
 * to its match by matchesId and to its play by betType.
 */
package so.wwb.sportbox.model.merchant.betting.po;

import java.io.Serializable;
import java.util.Date;

/**
 * One football odds row of a match play and side (allMatOdds, the central cache's "O" map).
 */
public class GeZqOdds implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer betType;
    private String betTypeDetail;
    private Date createDateTime;
    private String isMix;
    private Integer matchesId;
    /**
     * A Float, so the odds pass through binary floating point; a feed value such as 1.95 comes
     * back as the nearest float, not as an exact decimal.
     */
    private Float odds;
    private String whoOdds;

    public Integer getBetType() { return betType; }

    public void setBetType(Integer betType) { this.betType = betType; }

    public String getBetTypeDetail() { return betTypeDetail; }

    public void setBetTypeDetail(String betTypeDetail) { this.betTypeDetail = betTypeDetail; }

    public Date getCreateDateTime() { return createDateTime; }

    public void setCreateDateTime(Date createDateTime) { this.createDateTime = createDateTime; }

    public String getIsMix() { return isMix; }

    public void setIsMix(String isMix) { this.isMix = isMix; }

    public Integer getMatchesId() { return matchesId; }

    public void setMatchesId(Integer matchesId) { this.matchesId = matchesId; }

    public Float getOdds() { return odds; }

    public void setOdds(Float odds) { this.odds = odds; }

    public String getWhoOdds() { return whoOdds; }

    public void setWhoOdds(String whoOdds) { this.whoOdds = whoOdds; }
}
