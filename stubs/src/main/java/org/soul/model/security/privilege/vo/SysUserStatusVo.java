// Stand-in for the in-house framework's answer to a status query: the status and, for a freeze, its reason.
package org.soul.model.security.privilege.vo;

import java.io.Serializable;

import org.soul.model.security.privilege.po.SysUserStatus;

public class SysUserStatusVo implements Serializable {

    private static final long serialVersionUID = 1L;

    private SysUserStatus status;
    private String message;

    public SysUserStatusVo(SysUserStatus status) {
        this.status = status;
    }

    public SysUserStatusVo(SysUserStatus status, String message) {
        this.status = status;
        this.message = message;
    }

    public SysUserStatus getStatus() { return status; }

    public String getMessage() { return message; }
}
