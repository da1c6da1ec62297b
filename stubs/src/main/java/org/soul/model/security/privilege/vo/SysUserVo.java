// Stand-in for the in-house framework's user value object.
package org.soul.model.security.privilege.vo;

import org.soul.model.common.BaseObjectVo;
import org.soul.model.security.privilege.po.SysUser;
import org.soul.model.security.privilege.so.SysUserSo;

public class SysUserVo extends BaseObjectVo<SysUser, SysUserSo> {

    private static final long serialVersionUID = 1L;
}
