// Stand-in for the in-house framework's login (passport) value object: the user searched for.
package org.soul.model.passport.vo;

import org.soul.model.common.BaseObjectVo;
import org.soul.model.security.privilege.po.SysUser;
import org.soul.model.security.privilege.so.SysUserSo;

public class PassportVo extends BaseObjectVo<SysUser, SysUserSo> {

    private static final long serialVersionUID = 1L;
}
