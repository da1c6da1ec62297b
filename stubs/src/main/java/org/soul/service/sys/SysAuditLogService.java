// Stand-in for the in-house framework's audit log service: the inherited record calls on sys_audit_log.
package org.soul.service.sys;

import org.soul.data.mapper.sys.SysAuditLogMapper;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.vo.SysAuditLogListVo;
import org.soul.model.sys.vo.SysAuditLogVo;
import org.soul.service.support.BaseService;

public class SysAuditLogService extends BaseService<SysAuditLogMapper, SysAuditLogListVo, SysAuditLogVo, SysAuditLog, String> {
}
