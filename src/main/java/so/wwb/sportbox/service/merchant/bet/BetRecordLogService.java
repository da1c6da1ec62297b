/*
 * Pages through bet record log entries that match optional search fields. It builds a query from
 * the bill number, a creation-date window and the remark, counts the matches to set up paging,
 * then loads the requested page, newest id first, into the same list object it returns.
 */
package so.wwb.sportbox.service.merchant.bet;

import org.soul.commons.lang.string.StringTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.Paging;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.merchant.bet.BetRecordLogMapper;
import so.wwb.sportbox.iservice.merchant.bet.IBetRecordLogService;
import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;
import so.wwb.sportbox.model.merchant.bet.so.BetRecordLogSo;
import so.wwb.sportbox.model.merchant.bet.vo.BetRecordLogListVo;
import so.wwb.sportbox.model.merchant.bet.vo.BetRecordLogVo;

public class BetRecordLogService extends
        BaseService<BetRecordLogMapper, BetRecordLogListVo, BetRecordLogVo, BetRecordLog, Integer> implements
        IBetRecordLogService {

    @Override
    public BetRecordLogListVo searchBetRecordLogByCondition(BetRecordLogListVo betRecordLogListVo) {
        // The search object is cast from the list object's generic search holder; its fields
        // decide which filters join the query with AND.
        BetRecordLogSo betRecordLogSo = (BetRecordLogSo)betRecordLogListVo.getSearch();
        Criteria criteria = new Criteria();

        // Blank or null bill numbers and remarks add no filter, so an empty form matches every
        // record.
        if (StringTool.isNotBlank(betRecordLogSo.getBetBillNo())){
            criteria.addAnd("betBillNo", Operator.LIKE, betRecordLogSo.getBetBillNo());
        }
        // The start time is inclusive (GE) and the end time exclusive (LT), so a window from
        // midnight to the next midnight covers exactly one day.
        if(null != betRecordLogSo.getBetStartTime()){
            criteria.addAnd("createDate", Operator.GE, betRecordLogSo.getBetStartTime());
        }
        if(null != betRecordLogSo.getBetEndTime()){
            criteria.addAnd("createDate", Operator.LT, betRecordLogSo.getBetEndTime());
        }
        if(StringTool.isNotBlank(betRecordLogSo.getRemark())){
            criteria.addAnd("remark", Operator.LIKE, betRecordLogSo.getRemark());
        }
        Paging paging = betRecordLogListVo.getPaging();
        // The total is set before cal(), and page number and size are read only afterwards, so
        // anything cal() changes from the count is used in the page query.
        long count = mapper.count(criteria);
        paging.setTotalCount(count);
        paging.cal();
        int pageNo = paging.getPageNumber();//当前页
        int pageSize = paging.getPageSize();//当前页显示的条数
        betRecordLogListVo.setResult(mapper.pagingSearch(criteria, pageNo, pageSize, Order.desc("id")));
        return betRecordLogListVo;
    }

}
