/*
 * Generic IBaseMapper record calls for VSiteMasterManage, keyed by Integer id; generic only.
 */
package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.VSiteMasterManage;

public interface VSiteMasterManageMapper extends IBaseMapper<VSiteMasterManage, Integer> {
}
