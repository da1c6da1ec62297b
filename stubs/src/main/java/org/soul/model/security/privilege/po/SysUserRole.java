// Stand-in for the in-house framework's user-role link (table sys_user_role).
package org.soul.model.security.privilege.po;

import org.soul.commons.support.IEntity;

public class SysUserRole implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer userId;
    private Integer roleId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getUserId() { return userId; }

    public void setUserId(Integer userId) { this.userId = userId; }

    public Integer getRoleId() { return roleId; }

    public void setRoleId(Integer roleId) { this.roleId = roleId; }
}
