/*
 * Reads site customer service entries. load builds a cache of enabled entries grouped by site id,
 * each group keyed by entry id, and querySiteCustomer lists one site's entries of one type.
 */
package so.wwb.sportbox.service.site;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.merchant.site.SiteCustomerServiceMapper;
import so.wwb.sportbox.iservice.merchant.site.ISiteCustomerServiceService;
import so.wwb.sportbox.model.merchant.site.po.SiteCustomerService;
import so.wwb.sportbox.model.merchant.site.vo.SiteCustomerServiceListVo;
import so.wwb.sportbox.model.merchant.site.vo.SiteCustomerServiceVo;

public class SiteCustomerServiceService extends
								BaseService<SiteCustomerServiceMapper, SiteCustomerServiceListVo, SiteCustomerServiceVo, SiteCustomerService, Integer>
								implements ISiteCustomerServiceService {

    @Override
    public Map<String, Map<String, SiteCustomerService>> load(SiteCustomerServiceVo vo) {

        // Linked outer map keeps sites in the order the grouped map yields them.
        Map<String, Map<String, SiteCustomerService>> cacheMap = new LinkedHashMap();

        Criteria criterion = Criteria.add("status", Operator.EQ, true);
        // Rows are sorted by ascending id before grouping, and site ids become String keys.
        Map<String, List<SiteCustomerService>> groupByProperty = CollectionTool
                .groupByProperty(mapper.search(criterion, Order.asc("id")), "siteId", String.class);

        for (String siteId : groupByProperty.keySet()) {
            // Inner maps are keyed by id as a string; the cast requires toEntityMap to return a
            // LinkedHashMap.
            LinkedHashMap<String, SiteCustomerService> item = (LinkedHashMap<String, SiteCustomerService>) CollectionTool
                    .toEntityMap(groupByProperty.get(siteId), "id", String.class);
            cacheMap.put(siteId, item);
        }

        return cacheMap;

    }

    @Override
    public List<SiteCustomerService> querySiteCustomer(Integer siteId, String type) {
        // Both conditions are ANDed with no status filter or sort, so disabled entries are
        // returned too.
        Criteria criteria = new Criteria();
        criteria.addAnd("siteId", Operator.EQ, siteId);
        criteria.addAnd("type", Operator.EQ, type);
        List<SiteCustomerService> search = mapper.search(criteria);
        return search;
    }


}
