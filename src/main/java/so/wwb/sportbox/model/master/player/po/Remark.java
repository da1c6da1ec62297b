/*
 * Holds one remark row. RemarkSo extends it with the page window pageSize and fromCount for
 * searches, and RemarkVo and RemarkListVo carry one remark or a list of them.
 */
package so.wwb.sportbox.model.master.player.po;

import org.soul.commons.support.IEntity;

/**
 * A back-office remark on an entity (for example a player) of a model.
 */
public class Remark implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * Together with entityId it points at the remarked record: model says which kind of record,
     * entityId which one.
     */
    private String model;
    private String remarkType;
    private Integer entityId;
    /**
     * The user the remarked record belongs to, kept apart from entityId so a remark can be found
     * by user.
     */
    private Integer entityUserId;
    private String remarkContent;
    /**
     * Both the operator's id and a name are stored side by side; nothing in this class keeps them
     * consistent.
     */
    private Integer operatorId;
    private String operator;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getModel() { return model; }

    public void setModel(String model) { this.model = model; }

    public String getRemarkType() { return remarkType; }

    public void setRemarkType(String remarkType) { this.remarkType = remarkType; }

    public Integer getEntityId() { return entityId; }

    public void setEntityId(Integer entityId) { this.entityId = entityId; }

    public Integer getEntityUserId() { return entityUserId; }

    public void setEntityUserId(Integer entityUserId) { this.entityUserId = entityUserId; }

    public String getRemarkContent() { return remarkContent; }

    public void setRemarkContent(String remarkContent) { this.remarkContent = remarkContent; }

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public String getOperator() { return operator; }

    public void setOperator(String operator) { this.operator = operator; }
}
