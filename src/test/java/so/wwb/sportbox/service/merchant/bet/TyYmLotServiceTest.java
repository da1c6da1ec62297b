/*
 * Settles bets of type 36 through ITyYmLotService against a 2:1 full score plus a 61:58 extra-time
 * pair. The expected score text shows which pair each play reads.
 */
package so.wwb.sportbox.service.merchant.bet;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITyYmLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;

public class TyYmLotServiceTest extends LotTestBase {

    /** Points over/under and games on the extra-time pair, handicap on the full score; no extra time cancels. */
    @Test
    public void pointsGamesAndHandicap() {
        TyResult res = result("2", "1", null, null);
        res.setExtraTimeH("61");
        res.setExtraTimeG("58");
        ITyYmLotService service = service(ITyYmLotService.class);
        assertSettled(settle(service, bet(36, "3610030", "0", "1", "120.5"), res), 1, 190d, "2:1");
        // The line of 61 equals the home side's 61 extra-time points. The expected result is code
        // 3 with 100 returned, like a whole line met exactly in the other settlement tests.
        assertSettled(settle(service, bet(36, "3620040", "0", "0", "61"), res), 3, 100d, "61:58");
        assertSettled(settle(service, bet(36, "3610020", "0", "1", "1.5"), res), 1, 190d, "2:1");
        // The same 2:1 full score without the extra-time pair cancels this points bet.
        assertSettled(settle(service, bet(36, "3610040", "0", "0", "50.5"), result("2", "1", null, null)), 6, null, "取消");
    }
}
