/*
 * A single site currency with its SiteCurrencySo search, adding nothing to the base value object.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;
import so.wwb.sportbox.model.manager.sys.so.SiteCurrencySo;

public class SiteCurrencyVo extends BaseObjectVo<SiteCurrency, SiteCurrencySo> {

    private static final long serialVersionUID = 1L;
}
