// Stand-in for the in-house framework's SysUser mapper (generic record calls).
package org.soul.data.mapper.security.privilege;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.security.privilege.po.SysUser;

public interface SysUserMapper extends IBaseMapper<SysUser, Integer> {
}
