/*
 * Declares a SiteOtherExpenses service that has only the inherited base-service methods.
 */
package so.wwb.sportbox.iservice.merchant.site;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.site.po.SiteOtherExpenses;
import so.wwb.sportbox.model.merchant.site.vo.SiteOtherExpensesListVo;
import so.wwb.sportbox.model.merchant.site.vo.SiteOtherExpensesVo;

/**
 * Typed on SiteOtherExpensesListVo and SiteOtherExpensesVo, with Integer as the last type
 * argument.
 */
public interface ISiteOtherExpensesService extends IBaseService<SiteOtherExpensesListVo, SiteOtherExpensesVo, SiteOtherExpenses, Integer> {
}
