// Stand-in for the in-house framework's user entity (table sys_user).
package org.soul.model.security.privilege.po;

import org.soul.commons.support.IEntity;

public class SysUser implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String defaultLocale;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getDefaultLocale() { return defaultLocale; }

    public void setDefaultLocale(String defaultLocale) { this.defaultLocale = defaultLocale; }
}
