/*
 * Settles bets of type 32 through ITyWqLotService against a 2:0 result with set-1 and numberwin
 * scores. The game-number argument changes between bets.
 */
package so.wwb.sportbox.service.merchant.bet;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITyWqLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;

public class TyWqLotServiceTest extends LotTestBase {

    /** Games won (playerGames) settle on numberwin whatever the set; a set's winner on its own score. */
    @Test
    public void gamesAndSets() {
        TyResult res = result("2", "0", null, null);
        res.setS1H("6");
        res.setS1G("4");
        res.setNumberwinH("13");
        res.setNumberwinG("10");
        ITyWqLotService service = service(ITyWqLotService.class);
        // The numberwin total is 13 + 10 = 23, set against the 11.5 line.
        assertSettled(settle(service, bet(32, "3220040", "1", "3", "11.5"), res), 1, 190d, "13:10");
        assertSettled(settle(service, bet(32, "3210010", "1", "1", null), res), 2, 0d, "6:4");
        // Only set 1's scores are set, so this bet on game number 2 expects code 6 and "取消".
        assertSettled(settle(service, bet(32, "3210030", "2", "0", "9.5"), res), 6, null, "取消");
    }
}
