package so.wwb.sportbox.data.manager.api;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.api.po.Api;

/** Generic record calls on Api. */
public interface ApiMapper extends IBaseMapper<Api, Integer> {
}
