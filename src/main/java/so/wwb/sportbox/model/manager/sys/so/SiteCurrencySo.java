/*
 * Search object of site currencies, adding nothing to SiteCurrency's properties.
 */
package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;

public class SiteCurrencySo extends SiteCurrency {

    private static final long serialVersionUID = 1L;
}
