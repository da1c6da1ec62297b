// Stand-in for the in-house framework's resource entity (table sys_resource): a permission of a subsystem.
package org.soul.model.security.privilege.po;

import org.soul.commons.support.IEntity;

public class SysResource implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String subsysCode;
    private String permission;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getSubsysCode() { return subsysCode; }

    public void setSubsysCode(String subsysCode) { this.subsysCode = subsysCode; }

    public String getPermission() { return permission; }

    public void setPermission(String permission) { this.permission = permission; }
}
