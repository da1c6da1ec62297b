package so.wwb.sportbox.service.merchant.bet;

import static org.junit.Assert.assertFalse;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITyBqLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

public class TyBqLotServiceTest extends LotTestBase {

    /** Live run line on the whole final score (the score at bet time is not taken off), first-half plays on Hu. */
    @Test
    public void liveRunLineAndFirstHalf() {
        TyResult res = result("5", "3", "2", "2");
        ITyBqLotService service = service(ITyBqLotService.class);
        BetTyNoclearingRecord live = bet(34, "3420010", "0", "0", "1.5");
        live.setLiveHScore(4);
        live.setLiveGScore(0);
        assertSettled(settle(service, live, res), 1, 190d, "5:3");
        assertFalse(live.isLegalLiveScore());
        assertSettled(settle(service, bet(34, "3410050", "0", "0", "0/0.5"), res), 5, 50d, "2:2");
        assertSettled(settle(service, bet(34, "3420070", "0", "0", "4.5"), result("5", "3", "", "")), 6, null, "取消");
    }
}
