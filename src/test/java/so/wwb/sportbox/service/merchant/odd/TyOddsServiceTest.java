/*
 * Plants tennis handicap odds on page "32:1:01" and the parlay page "32:1:06", plus football
 * over/under odds on "30:1:01". getNowOddsByMat is checked for the JSON string it returns: odds,
 * detail and status, and exodds where the other side is asked for. A match missing from the page
 * gives null, and a non-numeric match id throws FacadeException.
 */
package so.wwb.sportbox.service.merchant.odd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.odd.ITyOddsService;
import so.wwb.sportbox.model.exception.FacadeException;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;
import so.wwb.sportbox.service.merchant.game.FeedCacheTestData;

public class TyOddsServiceTest extends FeedCacheTestData {

    private final ITyOddsService service = service(ITyOddsService.class);

    @Test
    public void handicapOddsOfATodayMatchWithTheOtherSideInThePlate() {
        int league = league(32, null);
        GeTennis t = match(new GeTennis(), 32, league, 1, 1);
        t.setdStrong("H");
        t.setdRatio("1.5");
        t.setdIorRH("0.9");
        t.setdIorRC("0.95");
        page("32:1:01", t, match(new GeTennis(), 32, league, 1, 2));
        page("32:1:06", t); // the parlay page
        String id = t.getId().toString(), lea = String.valueOf(league);

        // With the third argument "0" and the fourth "1", the away price 0.95 is returned, and
        // exodds is 0.95 + 1 = 1.95.
        assertEquals("{\"odds\":\"0.95\",\"exodds\":\"1.95\",\"detail\":\"1.5\",\"status\":\"0\"}",
                service.getNowOddsByMat("3210020", id, "0", "1", "E", lea, "0", "1"));
        // Swapping those two arguments returns the home price 0.9 with no exodds.
        assertEquals("{\"odds\":\"0.9\",\"detail\":\"1.5\",\"status\":\"0\"}",
                service.getNowOddsByMat("3210020", id, "1", "0", "E", lea, "0", "1"));
        // Match id "1" is on no page, so the result is null.
        assertNull(service.getNowOddsByMat("3210020", "1", "0", "0", "H", lea, "0", "1"));
        try {
            service.getNowOddsByMat("3210020", "x1", "0", "0", "H", lea, "0", "1");
            throw new AssertionError("a match id that is not a number is refused");
        } catch (FacadeException expected) {
        }
    }

    @Test
    public void footballOverUnderWithNoSideGivenHasNoOppositeSide() {
        int league = league(30, null);
        GeFootball f = match(new GeFootball(), 30, league, 1, 1);
        f.setA_x_num(0.85f);
        f.setA_xq_num("2.5");
        page("30:1:01", f);

        assertEquals("{\"odds\":\"0.85\",\"detail\":\"2.5\",\"status\":\"0\"}",
                service.getNowOddsByMat("3010013", f.getId().toString(), "0", "", "H", String.valueOf(league), "0", "1"));
    }
}
