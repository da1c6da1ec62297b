/*
 * Generic record calls on SiteCurrency, keyed by Integer; it declares none of its own.
 */
package so.wwb.sportbox.data.manager.common;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.SiteCurrency;

public interface SiteCurrencyMapper extends IBaseMapper<SiteCurrency, Integer> {
}
