/*
 * Runs the bet record log search against the service. Two log rows are inserted under a per-run
 * bill prefix and then searched by bill number, by a time window around now and by remark text.
 * The test expects the newest row first, the remark filter to narrow the result, and an empty
 * result when the window's end equals its start.
 */
package so.wwb.sportbox.service.merchant.bet;

import static org.junit.Assert.assertEquals;

import java.util.Date;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.merchant.bet.IBetRecordLogService;
import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;
import so.wwb.sportbox.model.merchant.bet.vo.BetRecordLogListVo;
import so.wwb.sportbox.model.merchant.bet.vo.BetRecordLogVo;

public class BetRecordLogServiceTest extends ProviderTestBase {

    private final IBetRecordLogService service = service(IBetRecordLogService.class);
    /**
     * The prefix comes from nanoTime modulo 100,000,000, so reruns against the same database
     * rarely collide. The search by this bare prefix is expected to find both the "-1" and the
     * "-2" rows.
     */
    private final String bill = "bl" + System.nanoTime() % 100_000_000;

    private void log(String suffix, String remark) {
        BetRecordLogVo vo = new BetRecordLogVo();
        vo.setResult(new BetRecordLog());
        vo.getResult().setBetBillNo(bill + suffix);
        vo.getResult().setBetStatus(5);
        vo.getResult().setRemark(remark);
        vo.getResult().setCreateDate(new Date());
        service.insert(vo);
    }

    @Test
    public void searchesByBillNoWindowAndRemarkNewestFirst() {
        log("-1", "滚球注单取消:比分变动");
        log("-2", "滚球注单取消:手动取消");
        BetRecordLogListVo list = new BetRecordLogListVo();
        list.getSearch().setBetBillNo(bill);
        // The window runs from 60 s before to 60 s after now, so both rows, created just above,
        // fall inside it.
        list.getSearch().setBetStartTime(new Date(System.currentTimeMillis() - 60_000));
        list.getSearch().setBetEndTime(new Date(System.currentTimeMillis() + 60_000));
        list = service.searchBetRecordLogByCondition(list);
        assertEquals(2, list.getPaging().getTotalCount());
        // The row inserted second is expected at index 0, which pins newest-first order.
        assertEquals(bill + "-2", list.getResult().get(0).getBetBillNo());

        // The search object is reused with all earlier filters kept. Only the second remark
        // contains this text, so one row is expected.
        list.getSearch().setRemark("手动");
        assertEquals(1, service.searchBetRecordLogByCondition(list).getResult().size());
        // an end before the start selects nothing
        list.getSearch().setBetEndTime(list.getSearch().getBetStartTime());
        assertEquals(0, service.searchBetRecordLogByCondition(list).getPaging().getTotalCount());
    }
}
