// Stand-in for the in-house framework's account status of a user.
package org.soul.model.security.privilege.po;

import org.soul.commons.enums.EnumTool;
import org.soul.commons.enums.ICodeEnum;

public enum SysUserStatus implements ICodeEnum {
    NORMAL("1", "正常"),
    DISABLED("2", "停用"),
    LOCKED("3", "冻结"),
    INACTIVE("4", "未激活"),
    AUDIT_FAIL("5", "审核失败");

    private final String code;
    private final String trans;

    SysUserStatus(String code, String trans) {
        this.code = code;
        this.trans = trans;
    }

    /** The status with the code, or null. */
    public static SysUserStatus enumOf(String code) {
        return EnumTool.enumOf(SysUserStatus.class, code);
    }

    @Override
    public String getCode() { return code; }

    @Override
    public String getTrans() { return trans; }
}
