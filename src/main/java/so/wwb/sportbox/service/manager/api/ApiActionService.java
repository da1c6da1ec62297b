/*
 * Loads every third-party API action row and indexes it two levels deep: first by providerId, then
 * by the row's localAction value. All rows are read once, grouped by provider, and each group is
 * turned into a localAction map.
 */
package so.wwb.sportbox.service.manager.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.api.ApiActionMapper;
import so.wwb.sportbox.iservice.manager.api.IApiActionService;
import so.wwb.sportbox.model.manager.api.po.ApiAction;
import so.wwb.sportbox.model.manager.api.vo.ApiActionListVo;
import so.wwb.sportbox.model.manager.api.vo.ApiActionVo;

/**
 * ApiActionService 三方业务关联api接口服务接口实现
 *
 */
public class ApiActionService extends BaseService<ApiActionMapper, ApiActionListVo, ApiActionVo, ApiAction, Integer> implements IApiActionService {

    @Override
    public Map<String, Map<String, ApiAction>> load() {
        List<ApiAction> apiActions = allSearch(new ApiActionListVo());
        //按providerId进行分组
        Map<String, List<ApiAction>> apis = CollectionTool.groupByProperty(apiActions, "providerId", String.class);
        // Unlike the parameter loader, this uses a HashMap, so the iteration order over providers
        // is not defined.
        Map<String, Map<String, ApiAction>> resultMap = new HashMap<>(apis.size());

        for (Map.Entry<String, List<ApiAction>> entry : apis.entrySet()) {
            String providerId = entry.getKey();
            List<ApiAction> apiActionList = entry.getValue();

            // Each provider's actions become a map keyed by localAction. Providers come only from
            // the rows that were read, so a provider with no rows gets no entry at all.
            Map<String, ApiAction> apiActionMap = CollectionTool.toEntityMap(apiActionList, "localAction", String.class);

            resultMap.put(providerId, apiActionMap);
        }
        return resultMap;
    }
}
