// Stand-in for the in-house framework's audit log search object: the log's properties plus the back-office filters.
package org.soul.model.sys.so;

import java.util.Date;

import org.soul.model.sys.po.SysAuditLog;

public class SysAuditLogSo extends SysAuditLog {

    private static final long serialVersionUID = 1L;

    /** the subsystem (SysUserTypeEnum code) whose users' logs are wanted */
    private String roleType;
    /** dotted IPv4 text */
    private String ip;
    private Date operatorBegin;
    private Date operatorEnd;
    private Integer[] operatorIds;
    private String[] moduleTypes;

    public String getRoleType() { return roleType; }

    public void setRoleType(String roleType) { this.roleType = roleType; }

    public String getIp() { return ip; }

    public void setIp(String ip) { this.ip = ip; }

    public Date getOperatorBegin() { return operatorBegin; }

    public void setOperatorBegin(Date operatorBegin) { this.operatorBegin = operatorBegin; }

    public Date getOperatorEnd() { return operatorEnd; }

    public void setOperatorEnd(Date operatorEnd) { this.operatorEnd = operatorEnd; }

    public Integer[] getOperatorIds() { return operatorIds; }

    public void setOperatorIds(Integer[] operatorIds) { this.operatorIds = operatorIds; }

    public String[] getModuleTypes() { return moduleTypes; }

    public void setModuleTypes(String[] moduleTypes) { this.moduleTypes = moduleTypes; }
}
