// Stand-in for the in-house framework's datasource mapper (generic record calls on sys_datasource).
package org.soul.data.mapper.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.sys.po.SysDatasource;

public interface SysDatasourceMapper extends IBaseMapper<SysDatasource, Integer> {
}
