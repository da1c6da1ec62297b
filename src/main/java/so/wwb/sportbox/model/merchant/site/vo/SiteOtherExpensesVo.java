/*
 * Uses SiteOtherExpenses itself as both the object and its search type in BaseObjectVo.
 */
package so.wwb.sportbox.model.merchant.site.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.site.po.SiteOtherExpenses;

public class SiteOtherExpensesVo extends BaseObjectVo<SiteOtherExpenses, SiteOtherExpenses> {

    private static final long serialVersionUID = 1L;
}
