// Stand-in for the in-house framework's SysAuditLog mapper (generic record calls, plus the operators seen on an IP).
package org.soul.data.mapper.sys;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.so.SysAuditLogSo;

public interface SysAuditLogMapper extends IBaseMapper<SysAuditLog, String> {

    /** The distinct operators that have log rows from the search's operateIp. */
    List<Integer> queryOperatorId(SysAuditLogSo so);
}
