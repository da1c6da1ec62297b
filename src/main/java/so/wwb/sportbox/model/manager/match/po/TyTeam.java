/*
 * A mutable team bean whose Integer id is the key it exposes through IEntity. Each field is read
 * and written only through plain getters and setters with no checks, so any of them may be null.
 */
package so.wwb.sportbox.model.manager.match.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A team of a sport type (ty_team) with its risk rank.
 */
public class TyTeam implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private Integer type;
    /**
     * Held as a String, not a number. This class gives its values no meaning, order or range.
     */
    private String riskRank;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getRiskRank() { return riskRank; }

    public void setRiskRank(String riskRank) { this.riskRank = riskRank; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
