// Stand-in for the in-house framework's user search object.
package org.soul.model.security.privilege.so;

import org.soul.model.security.privilege.po.SysUser;

public class SysUserSo extends SysUser {

    private static final long serialVersionUID = 1L;
}
