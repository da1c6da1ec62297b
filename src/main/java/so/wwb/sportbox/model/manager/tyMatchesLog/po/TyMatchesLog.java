/*
 * One row of a match change log. It records the match id, a key string, the change text, who made
 * the change (by id and by name) and when it was made. It is a plain entity keyed by an Integer id
 * through IEntity, with no logic, so every field starts null.
 */
package so.wwb.sportbox.model.manager.tyMatchesLog.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A change made to a match by the risk back office (ty_matches_log).
 */
public class TyMatchesLog implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * Id of the changed match, as an Integer.
     */
    private Integer matchesId;
    private String onlykey;
    /**
     * The text of the change, stored as given.
     */
    private String content;
    /**
     * The operator's name is kept beside the id, so a log row carries both values.
     */
    private Integer operatorId;
    private String operatorName;
    /**
     * A java.util.Date, stored and returned as the same object.
     */
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getMatchesId() { return matchesId; }

    public void setMatchesId(Integer matchesId) { this.matchesId = matchesId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public String getContent() { return content; }

    public void setContent(String content) { this.content = content; }

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public String getOperatorName() { return operatorName; }

    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
