// Stand-in for the in-house framework's role entity (table sys_role): a named role of a subsystem.
package org.soul.model.security.privilege.po;

import org.soul.commons.support.IEntity;

public class SysRole implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private String subsysCode;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public String getSubsysCode() { return subsysCode; }

    public void setSubsysCode(String subsysCode) { this.subsysCode = subsysCode; }
}
