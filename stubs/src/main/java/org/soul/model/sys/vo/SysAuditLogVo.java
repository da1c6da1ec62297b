// Stand-in for the in-house framework's audit log value object.
package org.soul.model.sys.vo;

import org.soul.model.common.BaseObjectVo;
import org.soul.model.sys.po.SysAuditLog;
import org.soul.model.sys.so.SysAuditLogSo;

public class SysAuditLogVo extends BaseObjectVo<SysAuditLog, SysAuditLogSo> {

    private static final long serialVersionUID = 1L;
}
