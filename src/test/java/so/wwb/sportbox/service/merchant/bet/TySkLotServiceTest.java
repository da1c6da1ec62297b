/*
 * Settles bets of type 37 through ITySkLotService against a 6:3 full score. An extra-time pair is
 * also set.
 */
package so.wwb.sportbox.service.merchant.bet;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITySkLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;

public class TySkLotServiceTest extends LotTestBase {

    /** Frames odd/even on the full score, over/under on the extra-time pair. */
    @Test
    public void framesAndTotals() {
        TyResult res = result("6", "3", null, null);
        // 410 + 380 = 790, which falls below the 800.5 line used by the second bet.
        res.setExtraTimeH("410");
        res.setExtraTimeG("380");
        ITySkLotService service = service(ITySkLotService.class);
        assertSettled(settle(service, bet(37, "3710040", "0", "1", null), res), 1, 190d, "6:3");
        assertSettled(settle(service, bet(37, "3710030", "0", "1", "800.5"), res), 1, 190d, "6:3");
    }
}
