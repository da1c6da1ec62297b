/*
 * Each test builds a TyResult score, gets ITyPpLotService from the base class and settles bets of
 * type 38 against it. assertSettled then checks each record for an expected code, amount and score
 * text.
 */
package so.wwb.sportbox.service.merchant.bet;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITyPpLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;

public class TyPpLotServiceTest extends LotTestBase {

    /** Winner on the full score, one game's points on the extra-time pair; no full score cancels. */
    @Test
    public void winnerAndGamePoints() {
        TyResult res = result("3", "2", null, null);
        // The extra-time pair 11:7 is a separate score from the 3:2 full score, and the
        // game-points bet below expects "11:7" as its score text.
        res.setExtraTimeH("11");
        res.setExtraTimeG("7");
        ITyPpLotService service = service(ITyPpLotService.class);
        assertSettled(settle(service, bet(38, "3820010", "0", "1", null), res), 2, 0d, "3:2");
        assertSettled(settle(service, bet(38, "3810040", "0", "0", "9.5"), res), 1, 190d, "11:7");
        // A result with every score null ends in code 6, no amount and "取消", the cancelled
        // outcome.
        assertSettled(settle(service, bet(38, "3810020", "0", "0", "1.5"), result(null, null, null, null)), 6, null, "取消");
    }
}
