/*
 * Service for SiteConfineIp records keyed by Integer. It adds a nested-map loader, a batch update
 * that answers a Long, a query that returns rows as string-keyed maps, and an int-valued
 * ipContains check.
 */
package so.wwb.sportbox.iservice.manager.common;

import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.common.po.SiteConfineIp;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpVo;

public interface ISiteConfineIpService extends IBaseService<SiteConfineIpListVo, SiteConfineIpVo, SiteConfineIp, Integer> {

    /**
     * Both the outer and the inner keys are strings.
     */
    Map<String, Map<String, SiteConfineIp>> load(SiteConfineIpVo siteConfineIpVo);

    Long batchUpdateRecommended(SiteConfineIpVo siteConfineIpVo);

    List<Map<String, Object>> getIpForOutestTengine(SiteConfineIpListVo listVo);

    int ipContains(SiteConfineIpVo objectVo);
}
