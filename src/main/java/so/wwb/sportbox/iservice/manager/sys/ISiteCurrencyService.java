/*
 * Types the base service to site currency records and adds one two-level loader.
 */
package so.wwb.sportbox.iservice.manager.sys;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;
import so.wwb.sportbox.model.manager.sys.vo.SiteCurrencyListVo;
import so.wwb.sportbox.model.manager.sys.vo.SiteCurrencyVo;

public interface ISiteCurrencyService extends IBaseService<SiteCurrencyListVo, SiteCurrencyVo, SiteCurrency, Integer> {

    /**
     * Builds the two-level map from a single VO rather than from a list search like most loaders
     * here.
     */
    Map<String, Map<String, SiteCurrency>> load(SiteCurrencyVo siteCurrencyVo);
}
