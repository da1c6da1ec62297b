package so.wwb.sportbox.data.manager.api;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.api.po.ApiActionParam;

/** Generic record calls on ApiActionParam. */
public interface ApiActionParamMapper extends IBaseMapper<ApiActionParam, Integer> {
}
