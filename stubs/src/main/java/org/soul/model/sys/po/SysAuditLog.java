// Stand-in for the in-house framework's audit log entity (table sys_audit_log).
package org.soul.model.sys.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

public class SysAuditLog implements IEntity<String> {

    private static final long serialVersionUID = 1L;

    private String id;
    private Integer operatorId;
    private String operator;
    private String operatorUserType;
    private String operateType;
    private String moduleType;
    private Long operateIp;
    private Date operateTime;
    private Integer entityUserId;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public Integer getOperatorId() { return operatorId; }

    public void setOperatorId(Integer operatorId) { this.operatorId = operatorId; }

    public String getOperator() { return operator; }

    public void setOperator(String operator) { this.operator = operator; }

    public String getOperatorUserType() { return operatorUserType; }

    public void setOperatorUserType(String operatorUserType) { this.operatorUserType = operatorUserType; }

    public String getOperateType() { return operateType; }

    public void setOperateType(String operateType) { this.operateType = operateType; }

    public String getModuleType() { return moduleType; }

    public void setModuleType(String moduleType) { this.moduleType = moduleType; }

    public Long getOperateIp() { return operateIp; }

    public void setOperateIp(Long operateIp) { this.operateIp = operateIp; }

    public Date getOperateTime() { return operateTime; }

    public void setOperateTime(Date operateTime) { this.operateTime = operateTime; }

    public Integer getEntityUserId() { return entityUserId; }

    public void setEntityUserId(Integer entityUserId) { this.entityUserId = entityUserId; }
}
