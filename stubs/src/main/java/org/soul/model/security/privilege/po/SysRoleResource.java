// Stand-in for the in-house framework's role-resource grant (table sys_role_resource).
package org.soul.model.security.privilege.po;

import org.soul.commons.support.IEntity;

public class SysRoleResource implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer roleId;
    private Integer resourceId;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getRoleId() { return roleId; }

    public void setRoleId(Integer roleId) { this.roleId = roleId; }

    public Integer getResourceId() { return resourceId; }

    public void setResourceId(Integer resourceId) { this.resourceId = resourceId; }
}
