/*
 * Loads one site's currency rows with status "1" into a cache-shaped map, keyed first by site id
 * and then by currency row id.
 */
package so.wwb.sportbox.service.manager.common;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.common.SiteCurrencyMapper;
import so.wwb.sportbox.iservice.manager.sys.ISiteCurrencyService;
import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;
import so.wwb.sportbox.model.manager.sys.so.SiteCurrencySo;
import so.wwb.sportbox.model.manager.sys.vo.SiteCurrencyListVo;
import so.wwb.sportbox.model.manager.sys.vo.SiteCurrencyVo;

/**
 * SiteCurrencyService站点币种服务接口实现
 *
 */
public class SiteCurrencyService extends BaseService<SiteCurrencyMapper, SiteCurrencyListVo, SiteCurrencyVo, SiteCurrency, Integer> implements ISiteCurrencyService {
   
    @Override
    public Map<String, Map<String, SiteCurrency>> load(SiteCurrencyVo siteCurrencyVo) {
    	// Same fallback as the restricted-IP loader: the search siteId is used first, and the vo's
    	// site id only when it is null.
    	Integer siteId = siteCurrencyVo.getSearch().getSiteId();
        if (siteId == null) {
            siteId = siteCurrencyVo._getSiteId();
        }
        // Created as a LinkedHashMap up front, so the empty case also returns an empty
        // LinkedHashMap.
        Map<String, Map<String, SiteCurrency>> cacheMap = new LinkedHashMap<>();
        // Only rows whose status equals the string "1" are loaded; rows with any other status
        // never reach the cache.
        Criteria criteria = Criteria.add("siteId", Operator.EQ, siteId).addAnd("status", Operator.EQ,"1");
        List<SiteCurrency> list = mapper.search(criteria, new Order[]{Order.asc("id")});
        // For example, site 4 with qualifying currency rows id 2 and 9 gives {"4": {"2": ..., "9":
        // ...}}, while a site with no qualifying rows gives an empty map.
        if (list != null && list.size() > 0) {
            cacheMap.put(siteId.toString(),  CollectionTool.toEntityMap(list, "id", String.class));
        }
        return cacheMap;
    }
}
