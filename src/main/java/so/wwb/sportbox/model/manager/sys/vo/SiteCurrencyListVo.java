/*
 * Site currencies found through a SiteCurrencySo search, using the generic AbstractQuery with no
 * extra criteria methods.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;
import so.wwb.sportbox.model.manager.sys.so.SiteCurrencySo;

public class SiteCurrencyListVo extends BaseListVo<SiteCurrency, SiteCurrencySo, AbstractQuery<SiteCurrencySo>> {

    private static final long serialVersionUID = 1L;
}
