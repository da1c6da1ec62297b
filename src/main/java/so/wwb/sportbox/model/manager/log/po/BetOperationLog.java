/*
 * Holds one bet operation log row as plain fields with getters and setters. The fields are the
 * bill and its parent bill, the site, merchant and agent it belongs to, the operator's id and
 * name, the kind of operation, a reason, a score and when the row was written. The id is the
 * entity key through IEntity<Integer>.
 */
package so.wwb.sportbox.model.manager.log.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * One operation on a bet (settle, rebuild, cancel, confirm...) with its operator (table bet_operation_log).
 */
public class BetOperationLog implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String billNo;
    /**
     * Set independently of billNo; nothing here checks that the two bills are related or that
     * either is non-null.
     */
    private String parentBillNo;
    private Integer siteId;
    private String merchantCode;
    private String agentCode;
    private Integer operatorId;
    private String operatorName;
    /**
     * Plain text, not the enum type, so any string is accepted; only the codes of
     * BetLogOperatorTypeEnum map back to one of its constants.
     */
    private String operatorType;
    private String reason;
    private String score;
    /**
     * The getter and setter pass the same mutable Date instance, so altering a returned Date
     * changes this log's time too.
     */
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getBillNo() { return billNo; }

    public void setBillNo(String billNo) { this.billNo = billNo; }

    public String getParentBillNo() { return parentBillNo; }

    public void setParentBillNo(String parentBillNo) { this.parentBillNo = parentBillNo; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getMerchantCode() { return merchantCode; }

    public void setMerchantCode(String merchantCode) { this.merchantCode = merchantCode; }

    public String getAgentCode() { return agentCode; }

    public void setAgentCode(String agentCode) { this.agentCode = agentCode; }

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public String getOperatorName() { return operatorName; }

    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }

    public String getOperatorType() { return operatorType; }

    public void setOperatorType(String operatorType) { this.operatorType = operatorType; }

    public String getReason() { return reason; }

    public void setReason(String reason) { this.reason = reason; }

    public String getScore() { return score; }

    public void setScore(String score) { this.score = score; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
