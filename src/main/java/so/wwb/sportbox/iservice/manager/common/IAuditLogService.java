/*
 * Service for system audit log records, which are keyed by String rather than a number. It adds
 * three searches that each take and return a SysAuditLogListVo.
 */
package so.wwb.sportbox.iservice.manager.common;

import org.soul.iservice.support.IBaseService;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.vo.SysAuditLogListVo;
import org.soul.model.sys.vo.SysAuditLogVo;

public interface IAuditLogService extends IBaseService<SysAuditLogListVo, SysAuditLogVo, SysAuditLog, String> {

    SysAuditLogListVo queryList(SysAuditLogListVo listVo);

    SysAuditLogListVo queryLogs(SysAuditLogListVo listVo);

    SysAuditLogListVo searchAuditListByCustom(SysAuditLogListVo listVo);
}
