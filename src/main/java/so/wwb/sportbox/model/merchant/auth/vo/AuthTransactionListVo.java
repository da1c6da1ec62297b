package so.wwb.sportbox.model.merchant.auth.vo;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.so.AuthTransactionSo;

/**
 * Transactions, with the time zone of the report and its per-time-frame counts (timeFrameType, betCount, amountSum).
 */
public class AuthTransactionListVo extends BaseListVo<AuthTransaction, AuthTransactionSo, AuthTransactionListVo.AuthTransactionQuery> {

    private static final long serialVersionUID = 1L;

    private TimeZone timeZone;
    private List<Map<String, String>> countList;
    /** the report's weeks, newest first: start in remark, end in tradeDesc */
    private List<AuthTransaction> weaklist;
    /** the total of every matching record (not only this page) */
    private String pageSumAll;
    /** the sum of the page's absolute amounts */
    private double pageSum;
    /** the chosen week and the selected week */
    private Integer aid;
    private Integer xzaid;

    public TimeZone getTimeZone() { return timeZone; }

    public void setTimeZone(TimeZone timeZone) { this.timeZone = timeZone; }

    public List<Map<String, String>> getCountList() { return countList; }

    public void setCountList(List<Map<String, String>> countList) { this.countList = countList; }

    public List<AuthTransaction> getWeaklist() { return weaklist; }

    public void setWeaklist(List<AuthTransaction> weaklist) { this.weaklist = weaklist; }

    public String getPageSumAll() { return pageSumAll; }

    public void setPageSumAll(String pageSumAll) { this.pageSumAll = pageSumAll; }

    public double getPageSum() { return pageSum; }

    public void setPageSum(double pageSum) { this.pageSum = pageSum; }

    public Integer getAid() { return aid; }

    public void setAid(Integer aid) { this.aid = aid; }

    public Integer getXzaid() { return xzaid; }

    public void setXzaid(Integer xzaid) { this.xzaid = xzaid; }

    public static class AuthTransactionQuery extends AbstractQuery<AuthTransactionSo> {

        /** The merchant's transactions in [startDate, endDate); a null bound or merchant is not filtered. */
        public Criteria QuotaDatailsList() {
            return Criteria.add("merchantId", Operator.EQ, searchObject.getMerchantId())
                    .addAnd("transactionDate", Operator.GE, searchObject.getStartDate())
                    .addAnd("transactionDate", Operator.LT, searchObject.getEndDate());
        }
    }
}
