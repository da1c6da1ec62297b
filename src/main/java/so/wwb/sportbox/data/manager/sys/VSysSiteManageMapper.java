package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;

public interface VSysSiteManageMapper extends IBaseMapper<VSysSiteManage, Integer> {
}
