// Stand-in for the in-house framework's datasource entity (table sys_datasource): one site's database; its id is the
// site id, and only NORMAL ones are in service.
package org.soul.model.sys.po;

import org.soul.commons.support.IEntity;

public class SysDatasource implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private String status;

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public String getStatus() { return status; }

    public void setStatus(String status) { this.status = status; }
}
