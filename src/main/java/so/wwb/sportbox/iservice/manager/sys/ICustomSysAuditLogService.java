/*
 * Types the base service to the framework's own audit log classes, with String as the last type
 * argument, and adds three searches.
 */
package so.wwb.sportbox.iservice.manager.sys;

import java.util.List;

import org.soul.iservice.support.IBaseService;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.so.SysAuditLogSo;
import org.soul.model.sys.vo.SysAuditLogListVo;
import org.soul.model.sys.vo.SysAuditLogVo;

public interface ICustomSysAuditLogService extends IBaseService<SysAuditLogListVo, SysAuditLogVo, SysAuditLog, String> {

    /**
     * Returns a bare list, whereas searchSysAuditLog below returns the filled list VO.
     */
    List<SysAuditLog> searchPlayerLoginLog(SysAuditLogListVo sysAuditLogListVo);

    /**
     * Takes the framework's SysAuditLogSo search object directly and returns operator ids as
     * Integers.
     */
    List<Integer> searchOperatorIdByIp(SysAuditLogSo so);

    SysAuditLogListVo searchSysAuditLog(SysAuditLogListVo vo);
}
