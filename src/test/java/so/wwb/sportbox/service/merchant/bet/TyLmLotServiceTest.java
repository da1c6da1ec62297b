/*
 * Checks basketball-type (type 31) settlement rules: the bet's game number picks which period's
 * score it is settled on, a period with no score cancels the bet, and an unknown number leaves it
 * pending.
 */
package so.wwb.sportbox.service.merchant.bet;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITyLmLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

public class TyLmLotServiceTest extends LotTestBase {

    /**
     * Each bet is a fresh single of 100 at 0.9, so a win pays 190 and a push returns 100.
     */
    private BetTyNoclearingRecord settle(String play, String gameNo, String betWho, String project, TyResult res) {
        return settle(service(ITyLmLotService.class), bet(31, play, gameNo, betWho, project), res);
    }

    /** The game number picks the period's score; an unknown one leaves the bet as it is, a missing score cancels it. */
    @Test
    public void periodByGameNo() {
        TyResult res = result("98", "105", "50", "48");
        res.setS1H("20");
        res.setS1G("25");
        // Game number "1" uses the S1 score 20:25, "0" and "8" the full time 98:105, and "5" the
        // half 50:48.
        assertSettled(settle("3110010", "1", "0", "-5.5", res), 1, 190d, "20:25");
        assertSettled(settle("3120020", "0", "0", "200.5", res), 1, 190d, "98:105");
        assertSettled(settle("3110030", "8", "0", null, res), 2, 0d, "98:105");
        assertSettled(settle("3110050", "5", "2", "48", res), 3, 100d, "50:48");
        // Game number "7" has no score in this result, so the bet is cancelled.
        BetTyNoclearingRecord extra = settle("3110040", "7", "0", null, res);
        assertTrue(extra.isCancelled());
        assertSettled(extra, 6, null, "取消");
        // Game number "9" is not mapped, so the win status stays 0 and no award or score text is
        // set.
        BetTyNoclearingRecord unknown = settle("3110040", "9", "0", null, res);
        assertFalse(unknown.isCancelled());
        assertSettled(unknown, 0, null, null);
    }
}
