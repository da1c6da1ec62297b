package so.wwb.sportbox.model.merchant.auth.vo;

import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.so.AuthTransactionSo;

/**
 * Transactions, with the time zone of the report and its per-time-frame counts (timeFrameType, betCount, amountSum).
 */
public class AuthTransactionListVo extends BaseListVo<AuthTransaction, AuthTransactionSo, AbstractQuery<AuthTransactionSo>> {

    private static final long serialVersionUID = 1L;

    private TimeZone timeZone;
    private List<Map<String, String>> countList;

    public TimeZone getTimeZone() { return timeZone; }

    public void setTimeZone(TimeZone timeZone) { this.timeZone = timeZone; }

    public List<Map<String, String>> getCountList() { return countList; }

    public void setCountList(List<Map<String, String>> countList) { this.countList = countList; }
}
