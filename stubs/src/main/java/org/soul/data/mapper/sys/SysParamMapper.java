// Stand-in for the in-house framework's system parameter mapper (generic record calls on sys_param).
package org.soul.data.mapper.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.sys.po.SysParam;

public interface SysParamMapper extends IBaseMapper<SysParam, Integer> {
}
