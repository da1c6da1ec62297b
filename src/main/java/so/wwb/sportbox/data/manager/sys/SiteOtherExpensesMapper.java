/*
 * Generic IBaseMapper record calls for SiteOtherExpenses, keyed by Integer id; generic only.
 */
package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.site.po.SiteOtherExpenses;

public interface SiteOtherExpensesMapper extends IBaseMapper<SiteOtherExpenses, Integer> {
}
