package so.wwb.sportbox.service.manager.sys;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.sys.SiteOtherExpensesMapper;
import so.wwb.sportbox.iservice.merchant.site.ISiteOtherExpensesService;
import so.wwb.sportbox.model.merchant.site.po.SiteOtherExpenses;
import so.wwb.sportbox.model.merchant.site.vo.SiteOtherExpensesListVo;
import so.wwb.sportbox.model.merchant.site.vo.SiteOtherExpensesVo;

/**
 * @description Service实现 - 站点其他收支费用
 *
 */
public class SiteOtherExpensesService extends BaseService<SiteOtherExpensesMapper, SiteOtherExpensesListVo, SiteOtherExpensesVo, SiteOtherExpenses, Integer> implements ISiteOtherExpensesService {


}
