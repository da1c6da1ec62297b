package so.wwb.sportbox.data.manager.api;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.api.po.ApiAction;

/** Generic record calls on ApiAction. */
public interface ApiActionMapper extends IBaseMapper<ApiAction, Integer> {
}
