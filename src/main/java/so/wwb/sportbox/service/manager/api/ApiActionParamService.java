/*
 * Loads every API request-parameter row and builds a two-level lookup: the outer key is the row's
 * interfaceId, the inner key its apiFieldName, and the value is the row itself. All rows are read
 * once, grouped, then each group is turned into a field-name map.
 */
package so.wwb.sportbox.service.manager.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.api.ApiActionParamMapper;
import so.wwb.sportbox.iservice.manager.api.IApiActionParamService;
import so.wwb.sportbox.model.manager.api.po.ApiActionParam;
import so.wwb.sportbox.model.manager.api.vo.ApiActionParamListVo;
import so.wwb.sportbox.model.manager.api.vo.ApiActionParamVo;

/**
 * ApiActionParamService 三方业务关联api接口请求参数服务接口实现
 *
 */
public class ApiActionParamService extends BaseService<ApiActionParamMapper, ApiActionParamListVo, ApiActionParamVo, ApiActionParam, Integer> implements IApiActionParamService {
    
    @Override
    public Map<String, Map<String, ApiActionParam>> load() {
        // Searches with a freshly built list vo, so nothing from the caller narrows the read.
        List<ApiActionParam> apiActionParams = allSearch(new ApiActionParamListVo());
        //按interfaceId进行分组
        Map<String, List<ApiActionParam>> map = CollectionTool.groupByProperty(apiActionParams, "interfaceId", String.class);
    
        // The LinkedHashMap keeps interfaceIds in the order the grouping yields them, and is sized
        // to the number of groups.
        Map<String, Map<String, ApiActionParam>> resultMap = new LinkedHashMap<>(map.size());
    
        for (Map.Entry<String, List<ApiActionParam>> entry : map.entrySet()) {
            String apiId = entry.getKey();
            List<ApiActionParam> requests = entry.getValue();
        
            // Each interface's parameters become a map keyed by apiFieldName, so a caller can look
            // up one field's row directly.
            Map<String, ApiActionParam> requestFieldMap = CollectionTool.toEntityMap(requests, "apiFieldName", String.class);
        
            resultMap.put(apiId, requestFieldMap);
        }
        return resultMap;
    }
}
