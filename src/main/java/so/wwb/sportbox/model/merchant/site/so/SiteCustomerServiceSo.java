/*
 * Search object carrying only the fields inherited from SiteCustomerService.
 */
package so.wwb.sportbox.model.merchant.site.so;

import so.wwb.sportbox.model.merchant.site.po.SiteCustomerService;

public class SiteCustomerServiceSo extends SiteCustomerService {

    private static final long serialVersionUID = 1L;
}
