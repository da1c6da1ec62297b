/*
 * Records one operation on a match result as a snapshot. getTyResultOperatorLog copies the
 * result's keys, its entry fields, its full-time and first-half scores and its audit state into a
 * new log. It adds the operation code and site given by the caller, picks the operator by
 * operation type and stamps the current time. The other members are plain getters and setters.
 */
package so.wwb.sportbox.model.manager.match.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

import so.wwb.sportbox.model.enums.match.TyResultOperationEnum;

/**
 * One operation (add, update, audit) on a match result (ty_result_operator_log), with the result as it then stood.
 */
public class TyResultOperatorLog implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    /**
     * resultId is the logged TyResult's id; matId and onlykey are copied from that result as well.
     */
    private Integer resultId;
    private Integer matId;
    private String onlykey;
    private Integer type;
    private String code;
    private String codeType;
    private String resultType;
    private String fullH;
    private String fullG;
    private String huH;
    private String huG;
    private String auditStatus;
    private String operationType;
    /**
     * Comes from the caller, not from the result, since TyResult has no site field.
     */
    private Integer siteId;
    private Integer operatorId;
    private String operatorName;
    private Date createTime;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getResultId() { return resultId; }

    public void setResultId(Integer resultId) { this.resultId = resultId; }

    public Integer getMatId() { return matId; }

    public void setMatId(Integer matId) { this.matId = matId; }

    public String getOnlykey() { return onlykey; }

    public void setOnlykey(String onlykey) { this.onlykey = onlykey; }

    public Integer getType() { return type; }

    public void setType(Integer type) { this.type = type; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public String getCodeType() { return codeType; }

    public void setCodeType(String codeType) { this.codeType = codeType; }

    public String getResultType() { return resultType; }

    public void setResultType(String resultType) { this.resultType = resultType; }

    public String getFullH() { return fullH; }

    public void setFullH(String fullH) { this.fullH = fullH; }

    public String getFullG() { return fullG; }

    public void setFullG(String fullG) { this.fullG = fullG; }

    public String getHuH() { return huH; }

    public void setHuH(String huH) { this.huH = huH; }

    public String getHuG() { return huG; }

    public void setHuG(String huG) { this.huG = huG; }

    public String getAuditStatus() { return auditStatus; }

    public void setAuditStatus(String auditStatus) { this.auditStatus = auditStatus; }

    public String getOperationType() { return operationType; }

    public void setOperationType(String operationType) { this.operationType = operationType; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public String getOperatorName() { return operatorName; }

    public void setOperatorName(String operatorName) { this.operatorName = operatorName; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }

    /**
     * A new log of the operation on the result: the result's fields as they stand, the site, and as operator the
     * auditor for an audit, else the result's last updater, else its creator.
     */
    public TyResultOperatorLog getTyResultOperatorLog(TyResult tyResult, String operationType, Integer siteId) {
        // Builds a fresh object and reads nothing from this instance, so any instance can call it;
        // tyResult must be non-null, or the next line throws NullPointerException.
        TyResultOperatorLog log = new TyResultOperatorLog();
        // The log's own id is never set here, so it is null on return.
        log.setResultId(tyResult.getId());
        log.setMatId(tyResult.getMatId());
        log.setOnlykey(tyResult.getOnlykey());
        log.setType(tyResult.getType());
        log.setCode(tyResult.getCode());
        log.setCodeType(tyResult.getCodeType());
        log.setResultType(tyResult.getResultType());
        // Only the full-time and first-half pairs are copied; the hd, s1 to s5, extra-time and
        // numberwin scores are not kept in the log.
        log.setFullH(tyResult.getFullH());
        log.setFullG(tyResult.getFullG());
        log.setHuH(tyResult.getHuH());
        log.setHuG(tyResult.getHuG());
        // Values are read at call time, so apply the change (audit status, scores, updater) to
        // tyResult before calling, or the log shows the state from before it.
        log.setAuditStatus(tyResult.getAuditStatus());
        log.setOperationType(operationType);
        log.setSiteId(siteId);
        // An audit logs the auditor with no fallback, so a null auditId gives a null operator; any
        // other operation picks the updater or the creator. Example: a non-audit operation with
        // updateId 7 logs operator 7 and the updater's name; with updateId null it logs operatorId
        // and operatorName.
        if (TyResultOperationEnum.AUDIT.getCode().equals(operationType)) {
            log.setOperatorId(tyResult.getAuditId());
            log.setOperatorName(tyResult.getAuditor());
        } else if (tyResult.getUpdateId() != null) {
            log.setOperatorId(tyResult.getUpdateId());
            log.setOperatorName(tyResult.getUpdater());
        } else {
            log.setOperatorId(tyResult.getOperatorId());
            log.setOperatorName(tyResult.getOperatorName());
        }
        // The log's time is the moment of this call, not the result's createTime or updateTime.
        log.setCreateTime(new Date());
        return log;
    }
}
