// Stand-in for the in-house framework's SysUserRole mapper (generic record calls).
package org.soul.data.mapper.security.privilege;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.security.privilege.po.SysUserRole;

public interface SysUserRoleMapper extends IBaseMapper<SysUserRole, Integer> {
}
