package so.wwb.sportbox.data.manager.api;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.api.po.ApiLog;

/** Generic record calls on ApiLog. */
public interface ApiLogMapper extends IBaseMapper<ApiLog, Integer> {
}
