package so.wwb.sportbox.iservice.merchant.site;

import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.site.po.SiteCustomerService;
import so.wwb.sportbox.model.merchant.site.vo.SiteCustomerServiceListVo;
import so.wwb.sportbox.model.merchant.site.vo.SiteCustomerServiceVo;

public interface ISiteCustomerServiceService
        extends IBaseService<SiteCustomerServiceListVo, SiteCustomerServiceVo, SiteCustomerService, Integer> {

    /** The active entries, by site id and then by entry id (both as strings). */
    Map<String, Map<String, SiteCustomerService>> load(SiteCustomerServiceVo vo);

    List<SiteCustomerService> querySiteCustomer(Integer siteId, String type);
}
