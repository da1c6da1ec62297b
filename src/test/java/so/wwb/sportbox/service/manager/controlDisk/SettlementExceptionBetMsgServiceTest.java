/*
 * Inserts four failed-bet records and checks that searchNotYetClearing returns only those matching
 * a given site, match and group sequence number. It also checks the paging total and the order of
 * the results. The nanoTime value run makes bill numbers, match id and group unique to this run.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.controlDisk.ISettlementExceptionBetMsgService;
import so.wwb.sportbox.model.manager.settlement.po.SettlementExceptionBetMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SettlementExceptionBetMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.SettlementExceptionBetMsgVo;

public class SettlementExceptionBetMsgServiceTest extends ProviderTestBase {

    private final ISettlementExceptionBetMsgService service = service(ISettlementExceptionBetMsgService.class);
    private final long run = System.nanoTime();

    /**
     * Stores one failed-bet record through the service's insert. Every field that the search
     * filters on is set from the arguments.
     */
    private void failed(String billNo, int siteId, int matchId, long group) {
        SettlementExceptionBetMsg msg = new SettlementExceptionBetMsg();
        msg.setBillNo(billNo);
        msg.setSiteId(siteId);
        msg.setMatcheId(matchId);
        msg.setGroupSeqNum(group);
        msg.setExceptionMsg("boom");
        msg.setCreateDate(new Date());
        SettlementExceptionBetMsgVo vo = new SettlementExceptionBetMsgVo();
        vo.setResult(msg);
        service.insert(vo);
    }

    @Test
    public void theFailedBetsOfOneRunAreFoundBySiteMatchAndGroup() {
        // Fits the run stamp into an int match id. For example, run 1234567890123 gives 567890123.
        int match = (int) (run % 1_000_000_000);
        // A and B match all three filters. C differs only by group and D only by site, so each of
        // them tests one filter.
        failed("A" + run, 1, match, run);
        failed("B" + run, 1, match, run);
        failed("C" + run, 1, match, run + 1);
        failed("D" + run, 2, match, run);

        SettlementExceptionBetMsgListVo list = new SettlementExceptionBetMsgListVo();
        list.getSearch().setSiteId(1);
        list.getSearch().setMatcheId(match);
        list.getSearch().setGroupSeqNum(run);
        list = service.searchNotYetClearing(list);
        // Two hits, returned as A then B.
        assertEquals(2, list.getPaging().getTotalCount());
        assertEquals(Arrays.asList("A" + run, "B" + run),
                Arrays.asList(list.getResult().get(0).getBillNo(), list.getResult().get(1).getBillNo()));
    }
}
