/*
 * Pairs one SiteCustomerService with a SiteCustomerServiceSo search object through BaseObjectVo,
 * adding nothing else.
 */
package so.wwb.sportbox.model.merchant.site.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.site.po.SiteCustomerService;
import so.wwb.sportbox.model.merchant.site.so.SiteCustomerServiceSo;

public class SiteCustomerServiceVo extends BaseObjectVo<SiteCustomerService, SiteCustomerServiceSo> {

    private static final long serialVersionUID = 1L;
}
