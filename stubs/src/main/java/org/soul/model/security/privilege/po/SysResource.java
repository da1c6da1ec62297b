// Stand-in for the in-house framework's resource entity (table sys_resource): a permission of a subsystem.
package org.soul.model.security.privilege.po;

import org.soul.commons.support.IEntity;

public class SysResource implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String subsysCode;
    private String permission;
    /** the page or call the resource guards */
    private String url;
    /** whether the resource needs the security (permission) password */
    private Boolean privilege;
    /** whether the resource is enabled */
    private Boolean status;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getSubsysCode() { return subsysCode; }

    public void setSubsysCode(String subsysCode) { this.subsysCode = subsysCode; }

    public String getPermission() { return permission; }

    public void setPermission(String permission) { this.permission = permission; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public Boolean getPrivilege() { return privilege; }

    public void setPrivilege(Boolean privilege) { this.privilege = privilege; }

    public Boolean getStatus() { return status; }

    public void setStatus(Boolean status) { this.status = status; }
}
