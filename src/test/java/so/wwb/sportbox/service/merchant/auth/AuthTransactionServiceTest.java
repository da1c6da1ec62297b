/*
 * Tests the reporting queries of the merchant transaction service on three rows for one random
 * user: +30 and -50 today and +100 eight days ago. Each query builds its search from `list()`,
 * which filters by that user. The expected sums come straight from those amounts, for example -20
 * for today and 80 overall.
 */
package so.wwb.sportbox.service.merchant.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

import org.junit.Test;
import org.soul.commons.lang.DateTool;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.merchant.auth.IAuthTransactionService;
import so.wwb.sportbox.model.enums.site.TimeFrameEnum;
import so.wwb.sportbox.model.merchant.auth.po.AuthTransaction;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionListVo;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionVo;

public class AuthTransactionServiceTest extends ProviderTestBase {

    private final IAuthTransactionService service = service(IAuthTransactionService.class);
    /**
     * A random user id from 1,000,000,000 to 1,999,999,999, also used as the merchant id, so the
     * merchant-filtered quota list finds the same rows.
     */
    private final int user = (int) (System.nanoTime() % 1_000_000_000L) + 1_000_000_000;
    /**
     * Today's date in the JVM's default time zone, in the same format the day filter and the
     * history rows are compared in.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    private void add(double amount, Date date) {
        AuthTransactionVo vo = new AuthTransactionVo();
        vo.setResult(new AuthTransaction());
        vo.getResult().setUserId(user);
        vo.getResult().setMerchantId(user);
        vo.getResult().setAmount(amount);
        vo.getResult().setTransactionDate(date);
        vo.getResult().setTradeType("pay_bonus");
        service.insert(vo);
    }

    private AuthTransactionListVo list() {
        AuthTransactionListVo vo = new AuthTransactionListVo();
        vo.getSearch().setUserId(user);
        return vo;
    }

    @Test
    public void historyListsAndQuotas() throws Exception {
        add(30, new Date());
        add(-50, new Date());
        // A row eight days back lies outside today, yesterday and the daily history rows, but
        // still counts in the overall sums.
        add(100, DateTool.addDays(new Date(), -8));

        AuthTransactionListVo quota = list();
        // The quota list is filtered by merchant rather than by user, so the user filter from
        // `list()` is removed.
        quota.getSearch().setUserId(null);
        quota.getSearch().setMerchantId(user);
        quota.getSearch().setTimeFrameType(TimeFrameEnum.TODAY.getCode());
        assertEquals(2, service.getQuotaList(quota, TimeZone.getDefault()).getResult().size());
        quota.getSearch().setTimeFrameType(TimeFrameEnum.YESTERDAY.getCode());
        assertEquals(0, service.getQuotaList(quota, TimeZone.getDefault()).getPaging().getTotalCount());

        AuthTransactionListVo day = list();
        day.getSearch().setDay(today);
        day.getPaging().setPageSize(1);
        day = service.listTransaction(day);
        // Page size 1 returns one row, but the sum covers both of today's rows: 30 - 50 = "-20.0".
        assertEquals("-20.0", day.getPageSumAll());
        assertEquals(2, day.getPaging().getTotalCount());
        assertEquals(1, day.getResult().size());

        AuthTransactionListVo week = list();
        week.getSearch().setAid("0");
        // With aid "0", today's two rows are returned, along with four entries in the week list.
        assertEquals(2, service.getTransactionByslByWeak(week).getResult().size());
        assertEquals(4, week.getWeaklist().size());
        week = list();
        week.getSearch().setAid("4");
        // With aid "4", the result is null rather than an empty list.
        assertNull(service.getTransactionByslByWeak(week).getResult());

        AuthTransactionListVo history = service.searchAccountHistoryFoPC(list());
        // The history sum takes in all three rows, 30 - 50 + 100 = 80, formatted without decimals.
        // The test expects seven rows.
        assertEquals("80", history.getPageSumAll());
        assertEquals(7, history.getResult().size());
        AuthTransaction todays = history.getResult().stream()
                .filter(t -> today.equals(new SimpleDateFormat("yyyy-MM-dd").format(t.getTransactionDate()))).findFirst().get();
        // Today's history row carries the day's net amount rather than a single transaction.
        assertEquals(-20.0, todays.getAmount(), 0);

        AuthTransactionListVo counts = service.queryQuota(list(), TimeZone.getDefault());
        // Six per-time-frame count entries come back, with TODAY first; its count is checked with
        // >= because the count may include more than this test's rows.
        assertEquals(6, counts.getCountList().size());
        assertEquals(TimeFrameEnum.TODAY.getCode(), counts.getCountList().get(0).get("timeFrameType"));
        assertTrue(Long.parseLong(counts.getCountList().get(0).get("betCount")) >= 2);
        AuthTransactionListVo todayOnly = list();
        todayOnly.setCountList(new ArrayList<>());
        // Given an empty count list, `queryQuotaToday` adds a TODAY entry at its head.
        assertEquals(TimeFrameEnum.TODAY.getCode(), service.queryQuotaToday(todayOnly).getCountList().get(0).get("timeFrameType"));
        assertTrue(Long.parseLong(String.valueOf(service.queryQuotaCountPlayer(list()).get("today"))) >= 1);
    }
}
