// Stand-in for the in-house framework's view of a user's resources through its roles (view v_sys_user_resource).
package org.soul.model.security.privilege.po;

import org.soul.commons.support.IEntity;

public class VSysUserResource implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    /** the resource's id */
    private Integer id;
    private String username;
    private String subsysCode;
    private Integer siteId;
    private String permission;
    private String resourceUrl;
    private Boolean privilege;
    /** whether the resource is enabled */
    private Boolean status;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getUsername() { return username; }

    public void setUsername(String username) { this.username = username; }

    public String getSubsysCode() { return subsysCode; }

    public void setSubsysCode(String subsysCode) { this.subsysCode = subsysCode; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public String getPermission() { return permission; }

    public void setPermission(String permission) { this.permission = permission; }

    public String getResourceUrl() { return resourceUrl; }

    public void setResourceUrl(String resourceUrl) { this.resourceUrl = resourceUrl; }

    public Boolean getPrivilege() { return privilege; }

    public void setPrivilege(Boolean privilege) { this.privilege = privilege; }

    public Boolean getStatus() { return status; }

    public void setStatus(Boolean status) { this.status = status; }
}
