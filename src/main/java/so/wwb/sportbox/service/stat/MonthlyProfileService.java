/*
 * Searches monthly profile rows. searchMonthly fills the years and months available for selection,
 * filters by code, owner code, year and month, and returns either one page or all matches in the
 * query's order.
 */
package so.wwb.sportbox.service.stat;

import java.util.List;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.Paging;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.stat.MonthlyProfileMapper;
import so.wwb.sportbox.iservice.stat.IMonthlyProfileService;
import so.wwb.sportbox.model.stat.po.MonthlyProfile;
import so.wwb.sportbox.model.stat.so.MonthlyProfileSo;
import so.wwb.sportbox.model.stat.vo.MonthlyProfileListVo;
import so.wwb.sportbox.model.stat.vo.MonthlyProfileVo;

public class MonthlyProfileService extends BaseService<MonthlyProfileMapper, MonthlyProfileListVo, MonthlyProfileVo, MonthlyProfile, Integer>
								implements IMonthlyProfileService {

	@Override
	public MonthlyProfileListVo searchMonthly(MonthlyProfileListVo listVo) {
		// Year and month lists are filled on every call, independent of the filter values.
		listVo.setYears(mapper.selectYear());
		listVo.setMonths(mapper.selectMonth());
		MonthlyProfileSo search = listVo.getSearch();
		Criteria criteria = Criteria.add("code", Operator.EQ, search.getCode());
		criteria.addAnd("ownerCode", Operator.EQ, search.getOwnerCode());
		criteria.addAnd("staticYear", Operator.EQ, search.getStaticYear());
		criteria.addAnd("staticMonth", Operator.EQ, search.getStaticMonth());
		Order[] orders = listVo.getQuery().getOrders();
		List result = null;
		Paging paging = listVo.getPaging();
		// With paging, the total count is stored and cal() runs before page number and size are
		// read, so the page query uses the computed values.
		if (paging != null) {
			long count = mapper.count(criteria);
			paging.setTotalCount(count);
			paging.cal();
			int pageNo = paging.getPageNumber();
			int pageSize = paging.getPageSize();
			result = mapper.pagingSearch(criteria, pageNo, pageSize, orders);
		} else {
			// Without paging, every matching row is returned in the requested order.
			result = mapper.search(criteria, orders);
		}
		listVo.setResult(result);
		return listVo;
	}

}
