package so.wwb.sportbox.data.merchant.auth;

import org.apache.ibatis.annotations.Param;
import java.util.List;
import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.api.envelope.param.CheckParam;
import so.wwb.sportbox.model.manager.api.envelope.result.CheckTransaction;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionListVo;

public interface AuthTransactionMapper extends IBaseMapper<AuthTransaction, Integer> {

    /** The transaction with the param's number, or null. */
    CheckTransaction checkTransaction(CheckParam checkParam);

    /** One page (LIMIT paging.pageSize OFFSET search.place) of the search's user's records in [startDate, endDate). */
    List<AuthTransaction> getTransactionBysl(AuthTransactionListVo listVo);

    /** "num" (count) and "amount" (sum) of the search's user's records in the days [first, end). */
    Map<String, Double> listTransactionNumAndAmountAll(AuthTransactionListVo listVo);

    /** One page (LIMIT paging.pageSize OFFSET search.place) of the search's user's records in the days [first, end). */
    List<AuthTransaction> listTransaction(AuthTransactionListVo listVo);

    /** "bet_count" and "amount_sum" (text) of the records in [today, now). */
    Map<String, String> countTodayQuota(Map todayMap);

    /** Per TimeFrameEnum code, "betCount,playerCount,amountSum" of the records in that frame (dates of the map). */
    Map<String, String> countQuota(Map dateMap);

    /** Per TimeFrameEnum code, the number of players with records in that frame (dates of the map). */
    Map queryQuotaCountPlayer(Map dateMap);

    /** The sum of the search's user's amounts in the days [first, end), as text. */
    String getAmountAll(AuthTransactionListVo listVo);

    /** The search's user's amount per day (transactionDate = the day) of the days [monday, sunday]. */
    List<AuthTransaction> listTransactionbydate(AuthTransactionListVo listVo);

    /** The records of a bill (transaction number) and trade type, oldest first. */
    List<AuthTransaction> getTransactionByBillNo(@Param("billNo") String billNo, @Param("tradeType") String tradeType);

    /** Sets the status ("status") of the record "id". */
    int updateStatus(Map<String, Object> params);
}
