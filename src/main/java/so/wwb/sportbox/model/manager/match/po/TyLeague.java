/*
 * Holds one league row with a plain getter and setter for each field: its name, an Integer sport
 * type, a risk rank kept as text and the creation date.
 */
package so.wwb.sportbox.model.manager.match.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A league of a sport type (ty_league) with its risk rank.
 */
public class TyLeague implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private Integer type;
    /**
     * Stored as a String, so ranks compare as text: ordered as strings, "10" comes before "9".
     */
    private String riskRank;
    private Date createDate;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getRiskRank() { return riskRank; }

    public void setRiskRank(String riskRank) { this.riskRank = riskRank; }

    public Date getCreateDate() { return createDate; }

    public void setCreateDate(Date createDate) { this.createDate = createDate; }
}
