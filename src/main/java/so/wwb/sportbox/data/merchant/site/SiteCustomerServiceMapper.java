/*
 * Generic IBaseMapper record calls for SiteCustomerService, keyed by Integer id; nothing more
 * declared.
 */
package so.wwb.sportbox.data.merchant.site;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.site.po.SiteCustomerService;

public interface SiteCustomerServiceMapper extends IBaseMapper<SiteCustomerService, Integer> {
}
