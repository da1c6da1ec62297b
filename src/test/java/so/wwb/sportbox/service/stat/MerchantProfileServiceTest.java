/*
 * Checks queryQuota, which returns one map of string values per time frame, holding a merchant's
 * bet count and amount sum. Daily rows are inserted through the local service, then read back
 * through a Dubbo reference. The merchant id comes from the clock so that rows of other runs stay
 * apart.
 */
package so.wwb.sportbox.service.stat;

import static org.junit.Assert.assertEquals;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

import org.junit.Test;
import org.soul.commons.lang.DateQuickPickerTool;
import org.soul.commons.lang.DateTool;

import so.wwb.gamebox.common.lang.WeekTool;
import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.stat.IMerchantProfileService;
import so.wwb.sportbox.model.merchant.auth.vo.AuthTransactionListVo;
import so.wwb.sportbox.model.stat.po.MerchantProfile;
import so.wwb.sportbox.model.stat.vo.MerchantProfileVo;

public class MerchantProfileServiceTest extends ProviderTestBase {

    private final IMerchantProfileService service = service(IMerchantProfileService.class);
    private final int merchant = (int) (System.nanoTime() % 1_000_000) + 7_000_000;

    private void day(int merchantId, Date date, int count, double amount) {
        MerchantProfile profile = new MerchantProfile();
        profile.setMerchantId(merchantId);
        profile.setStaticDate(date);
        profile.setBetCount(count);
        profile.setBetAmount(amount);
        MerchantProfileVo vo = new MerchantProfileVo();
        vo.setResult(profile);
        service.insert(vo);
    }

    /** Asked over Dubbo with the back office's time zone. */
    private List<Map<String, String>> quota(int merchantId) {
        AuthTransactionListVo vo = new AuthTransactionListVo();
        vo.getSearch().setMerchantId(merchantId);
        vo.setTimeZone(TimeZone.getDefault());
        return reference(IMerchantProfileService.class, "dubbo").queryQuota(vo).getCountList();
    }

    @Test
    public void queryQuotaCountsTheMerchantsDaysPerTimeFrame() {
        Date today = DateQuickPickerTool.getInstance().getToday();
        // Eight days before the current week's start; the test expects this day in the lastWeek
        // frame.
        Date lastWeekStart = DateTool.addDays(WeekTool.getWeekStartDate(today), -8);
        // The sum comes back without its sign and with two decimals: -100.5 gives "100.50".
        day(merchant, DateTool.addDays(today, -1), 3, -100.5);
        day(merchant, lastWeekStart, 2, -40.0);
        day(merchant, DateTool.addDays(today, -400), 9, -900.0);
        // Another merchant's row on the same day keeps yesterday's count at 3, not 3 + 7 = 10.
        day(merchant + 1, DateTool.addDays(today, -1), 7, -70.0);

        List<Map<String, String>> counts = quota(merchant);
        // Five frames in a fixed order: yesterday first, lastWeek third; the row 400 days back is
        // in neither.
        assertEquals(5, counts.size());
        assertEquals("yesterday", counts.get(0).get("timeFrameType"));
        assertEquals("3", counts.get(0).get("betCount"));
        assertEquals("100.50", counts.get(0).get("amountSum"));
        assertEquals("lastWeek", counts.get(2).get("timeFrameType"));
        assertEquals("2", counts.get(2).get("betCount"));
        assertEquals("40.00", counts.get(2).get("amountSum"));

        // a merchant without statistics gets zeros in every frame
        for (Map<String, String> frame : quota(merchant + 2)) {
            assertEquals("0", frame.get("betCount"));
            // Zero sums come back as "0", not as "0.00" the way a non-zero sum would.
            assertEquals("0", frame.get("amountSum"));
        }
    }
}
