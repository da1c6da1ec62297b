/*
 * Ties SiteCustomerService rows, SiteCustomerServiceSo criteria and an AbstractQuery into the
 * BaseListVo list container, with no fields of its own.
 */
package so.wwb.sportbox.model.merchant.site.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.site.po.SiteCustomerService;
import so.wwb.sportbox.model.merchant.site.so.SiteCustomerServiceSo;

public class SiteCustomerServiceListVo extends BaseListVo<SiteCustomerService, SiteCustomerServiceSo, AbstractQuery<SiteCustomerServiceSo>> {

    private static final long serialVersionUID = 1L;
}
