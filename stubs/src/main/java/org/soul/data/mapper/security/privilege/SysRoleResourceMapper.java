// Stand-in for the in-house framework's SysRoleResource mapper (generic record calls).
package org.soul.data.mapper.security.privilege;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.security.privilege.po.SysRoleResource;

public interface SysRoleResourceMapper extends IBaseMapper<SysRoleResource, Integer> {
}
