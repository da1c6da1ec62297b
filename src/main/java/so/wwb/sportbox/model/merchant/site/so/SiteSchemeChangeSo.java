package so.wwb.sportbox.model.merchant.site.so;

import so.wwb.sportbox.model.merchant.site.po.SiteSchemeChange;

/**
 * Search object of scheme changes: site and point in time of getNearestOne.
 */
public class SiteSchemeChangeSo extends SiteSchemeChange {

    private static final long serialVersionUID = 1L;
}
