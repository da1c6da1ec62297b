/*
 * Settles bets of type 35 through ITyQtLotService against a 3:1 full score with a 1:1 first half.
 * It checks the half-time and full-time plays and a cancelled case.
 */
package so.wwb.sportbox.service.merchant.bet;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITyQtLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;

public class TyQtLotServiceTest extends LotTestBase {

    /** Live handicap and over/under on the first half, winner on full time. */
    @Test
    public void liveFirstHalfAndWinner() {
        TyResult res = result("3", "1", "1", "1");
        ITyQtLotService service = service(ITyQtLotService.class);
        // At 1:1 on the 0/0.5 line, the 0 half is level and the 0.5 half fails. The expected
        // result is code 5 and 50, half of the 100 returned for a level whole line.
        assertSettled(settle(service, bet(35, "3520050", "0", "0", "0/0.5"), res), 5, 50d, "1:1");
        assertSettled(settle(service, bet(35, "3520060", "0", "0", "1.5"), res), 1, 190d, "1:1");
        assertSettled(settle(service, bet(35, "3520010", "0", "0", null), res), 1, 190d, "3:1");
        // Empty full-score strings cancel the bet even though a first-half score is given.
        assertSettled(settle(service, bet(35, "3520020", "0", "1", "-1"), result("", "", "1", "1")), 6, null, "取消");
    }
}
