package so.wwb.sportbox.model.master.defense.po;

import org.soul.commons.support.IEntity;

/**
 * Counts of one guarded operation (code) from one IP by one operator: how often it succeeded and failed, and the
 * disposal applied to the IP.
 */
public class DefenseRecord implements IEntity<Long> {

    private static final long serialVersionUID = 1L;

    private Long id;
    private String code;
    private Long ip;
    private Integer operatorId;
    private Integer successCount;
    private Integer errorCount;
    /** outcome of the attempt that updateRecord counts; not stored */
    private Boolean actionSuccess;
    private String disposeCode;

    public Long getId() { return id; }

    public void setId(Long id) { this.id = id; }

    public String getCode() { return code; }

    public void setCode(String code) { this.code = code; }

    public Long getIp() { return ip; }

    public void setIp(Long ip) { this.ip = ip; }

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public Integer getSuccessCount() { return successCount; }

    public void setSuccessCount(Integer successCount) { this.successCount = successCount; }

    public Integer getErrorCount() { return errorCount; }

    public void setErrorCount(Integer errorCount) { this.errorCount = errorCount; }

    public Boolean isActionSuccess() { return actionSuccess; }

    public void setActionSuccess(Boolean actionSuccess) { this.actionSuccess = actionSuccess; }

    public String getDisposeCode() { return disposeCode; }

    public void setDisposeCode(String disposeCode) { this.disposeCode = disposeCode; }
}
