package so.wwb.sportbox.model.merchant.betting.po;

import java.io.Serializable;
import java.util.Date;

/**
 * A play that a football match offers (allMatType, the central cache's "T" map), with when it was last seen.
 */
public class GeZqBetType implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer betType;
    private Date createTime;
    private String isMix;
    private Integer matchesDetailId;

    public Integer getBetType() { return betType; }

    public void setBetType(Integer betType) { this.betType = betType; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }

    public String getIsMix() { return isMix; }

    public void setIsMix(String isMix) { this.isMix = isMix; }

    public Integer getMatchesDetailId() { return matchesDetailId; }

    public void setMatchesDetailId(Integer matchesDetailId) { this.matchesDetailId = matchesDetailId; }
}
