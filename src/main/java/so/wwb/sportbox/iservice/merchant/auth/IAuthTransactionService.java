/*
 * Declares queries over AuthTransaction rows. Every method takes an AuthTransactionListVo, and all
 * but queryQuotaCountPlayer return one. Two of them also take a TimeZone.
 */
package so.wwb.sportbox.iservice.merchant.auth;

import java.text.ParseException;
import java.util.Map;
import java.util.TimeZone;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionListVo;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionVo;

public interface IAuthTransactionService extends IBaseService<AuthTransactionListVo, AuthTransactionVo, AuthTransaction, Integer> {

    /**
     * The TimeZone is passed beside the filter vo, as in queryQuota.
     */
    AuthTransactionListVo getQuotaList(AuthTransactionListVo listVo, TimeZone timeZone);

    AuthTransactionListVo getTransactionBysl(AuthTransactionListVo authTransactionListVo);

    AuthTransactionListVo getTransactionByslByWeak(AuthTransactionListVo authTransactionListVo);

    /**
     * Declares the checked ParseException, as searchAccountHistoryFoPC does, so a date text that
     * fails to parse reaches the caller.
     */
    AuthTransactionListVo listTransaction(AuthTransactionListVo authTransactionListVo) throws ParseException;

    AuthTransactionListVo queryQuotaToday(AuthTransactionListVo authTransactionListVo);

    AuthTransactionListVo queryQuota(AuthTransactionListVo authTransactionListVo, TimeZone timeZone);

    /**
     * Returns a raw Map, so its key and value types go unchecked at the call site.
     */
    Map queryQuotaCountPlayer(AuthTransactionListVo authTransactionListVo);

    AuthTransactionListVo searchAccountHistoryFoPC(AuthTransactionListVo authTransactionListVo) throws ParseException;
}
