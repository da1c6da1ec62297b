/*
 * Site-scoped service for restricted IPs. load builds a cache-shaped map of one site's rows, and
 * batchUpdateRecommended hands its vo to the site sys-param service obtained through Dubbo. The
 * remaining two methods pass queries straight to the mapper.
 */
package so.wwb.sportbox.service.manager.common;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.common.SiteConfineIpMapper;
import so.wwb.sportbox.iservice.manager.common.ISiteConfineIpService;
import so.wwb.sportbox.iservice.manager.user.ISiteSysParamService;
import so.wwb.sportbox.model.manager.common.po.SiteConfineIp;
import so.wwb.sportbox.model.manager.common.so.SiteConfineIpSo;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpVo;

/**
 * SiteConfineIpService站点限制ip服务接口实现
 *
 */
public class SiteConfineIpService extends BaseService<SiteConfineIpMapper, SiteConfineIpListVo, SiteConfineIpVo, SiteConfineIp, Integer> implements ISiteConfineIpService {

    @Override
    public Map<String, Map<String, SiteConfineIp>> load(SiteConfineIpVo siteConfineIpVo) {
        // The search object's siteId wins; the vo's own site id is used only when that one is
        // null.
        Integer siteId = siteConfineIpVo.getSearch().getSiteId();
        if (siteId == null) {
            siteId = siteConfineIpVo._getSiteId();
        }
        // Starts as an empty map, so a site with no rows yields an empty result, not null.
        Map<String, Map<String, SiteConfineIp>> cacheMap = new HashMap<>();
        List<SiteConfineIp> list = mapper.search(Criteria.add("siteId", Operator.EQ, siteId), new Order[]{Order.asc("id")});
        if (list != null && list.size() > 0) {
            // When rows exist, the map is replaced by a LinkedHashMap holding one entry. For site
            // 7 with rows id 3 and 5, read in ascending id order, the result is {"7": {"3": row3,
            // "5": row5}}.
            cacheMap = new LinkedHashMap<>();
            cacheMap.put(siteId.toString(), CollectionTool.toEntityMap(list, "id", String.class));
        }
        return cacheMap;
    }

    /**
     * The transaction is opened here, but the actual update is done by the service that DubboTool
     * looks up.
     */
    @Transactional
    @Override
    public Long batchUpdateRecommended(SiteConfineIpVo siteConfineIpVo) {
        // The vo carries the promotion sys_param rows; the site's sys-param service writes them.
        return DubboTool.getService(ISiteSysParamService.class).batchUpdateRecommended(siteConfineIpVo);
    }

    @Override
    public List<Map<String, Object>> getIpForOutestTengine(SiteConfineIpListVo listVo) {
        // Returns only the columns named in the list vo's properties, filtered by its criteria,
        // with no ordering since the Order array is empty.
        return mapper.searchProperties(listVo.getQuery().getCriteria(), Arrays.asList(listVo.getProperties()), new Order[0]);
    }

    @Override
    public int ipContains(SiteConfineIpVo objectVo) {
        // The whole vo is the query parameter, and the mapper's int result is returned unchanged.
        return mapper.ipContains(objectVo);
    }
}
