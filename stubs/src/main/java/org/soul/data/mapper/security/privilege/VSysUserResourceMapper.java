// Stand-in for the in-house framework's VSysUserResource mapper (generic record calls).
package org.soul.data.mapper.security.privilege;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.security.privilege.po.VSysUserResource;

public interface VSysUserResourceMapper extends IBaseMapper<VSysUserResource, Integer> {
}
