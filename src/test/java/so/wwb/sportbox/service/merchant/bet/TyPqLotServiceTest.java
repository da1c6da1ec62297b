/*
 * Settles bets of type 33 through ITyPqLotService against one result that holds a full score, a
 * first-set score and a numberwin pair. The optional third settle argument, a team label, decides
 * which of those scores a team-points bet is judged on.
 */
package so.wwb.sportbox.service.merchant.bet;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.bet.ITyPqLotService;
import so.wwb.sportbox.model.manager.match.po.TyResult;

public class TyPqLotServiceTest extends LotTestBase {

    /** Team points use the match totals (numberwin) unless the home team names a set; sets by game number. */
    @Test
    public void teamPointsAndSets() {
        TyResult res = result("3", "1", null, null);
        res.setS1H("25");
        res.setS1G("20");
        res.setNumberwinH("98");
        res.setNumberwinG("90");
        ITyPqLotService service = service(ITyPqLotService.class);
        // With "Team A" the expected text is the numberwin pair 98:90, but with "Team A-第一局" on
        // the next line it is the set score 25:20.
        assertSettled(settle(service, bet(33, "3310050", "1", "0", "95.5"), res, "Team A"), 1, 190d, "98:90");
        assertSettled(settle(service, bet(33, "3320040", "1", "0", "95.5"), res, "Team A-第一局"), 2, 0d, "25:20");
        assertSettled(settle(service, bet(33, "3310040", "1", "1", null), res), 1, 190d, "25:20");
        // Score 3:1 gives a margin of 2. On the 1.5/2 line, the 1.5 half wins and the 2 half is
        // met exactly, so the expected result is code 4 and 145.
        assertSettled(settle(service, bet(33, "3310020", "0", "0", "1.5/2"), res), 4, 145d, "3:1");
    }
}
