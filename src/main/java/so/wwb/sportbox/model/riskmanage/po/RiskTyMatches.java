/*
 * Plain bean keyed by an Integer id that ties a risk rank to a match through matchesId and
 * onlykey, with a creation time.
 */
package so.wwb.sportbox.model.riskmanage.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A match under risk control (risk_ty_matches): its risk rank as the risk back office set it.
 */
public class RiskTyMatches implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer matchesId;
    private String onlykey;
    /**
     * Held as a String, so the bean accepts any text; nothing here limits it to a set of ranks.
     */
    private String riskRank;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMatchesId() { return matchesId; }

    public void setMatchesId(Integer matchesId) { this.matchesId = matchesId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public String getRiskRank() { return riskRank; }

    public void setRiskRank(String riskRank) { this.riskRank = riskRank; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
