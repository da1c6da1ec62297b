// Stand-in for the in-house framework's SysResource mapper (generic record calls).
package org.soul.data.mapper.security.privilege;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.security.privilege.po.SysResource;

public interface SysResourceMapper extends IBaseMapper<SysResource, Integer> {
}
