/*
 * Uses SiteOtherExpenses itself, not a search subclass, as both the row type and the criteria type
 * of the list container.
 */
package so.wwb.sportbox.model.merchant.site.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.site.po.SiteOtherExpenses;

public class SiteOtherExpensesListVo extends BaseListVo<SiteOtherExpenses, SiteOtherExpenses, AbstractQuery<SiteOtherExpenses>> {

    private static final long serialVersionUID = 1L;
}
