/*
 * Loads every API definition row and returns it as one flat map keyed by the row's id as a String;
 * for example, id 12 becomes key "12".
 */
package so.wwb.sportbox.service.manager.api;

import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.api.ApiMapper;
import so.wwb.sportbox.iservice.manager.api.IApiService;
import so.wwb.sportbox.model.manager.api.po.Api;
import so.wwb.sportbox.model.manager.api.vo.ApiListVo;
import so.wwb.sportbox.model.manager.api.vo.ApiVo;

/**
 * ApiService api接口服务接口实现
 *
 */
public class ApiService extends BaseService<ApiMapper, ApiListVo, ApiVo, Api, Integer> implements IApiService {

    @Override
    public Map<String, Api> load() {
        // Nothing is cached here, so each call reads the table again.
        List<Api> apis = allSearch(new ApiListVo());
        //按id映射
        return CollectionTool.toEntityMap(apis, "id", String.class);
    }
}
