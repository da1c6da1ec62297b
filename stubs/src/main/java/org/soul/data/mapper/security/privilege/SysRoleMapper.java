// Stand-in for the in-house framework's SysRole mapper (generic record calls).
package org.soul.data.mapper.security.privilege;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.security.privilege.po.SysRole;

public interface SysRoleMapper extends IBaseMapper<SysRole, Integer> {
}
