/*
 * Writes three tennis matches (sport 32) to page "32:1:01", each in its own league, one of them
 * with risk rank "99". queryMatchesInfo must drop that sealed league's match and order the rest by
 * page order. Detail lookup by onlykey and the favourites list are checked as well.
 */
package so.wwb.sportbox.service.merchant.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import so.wwb.sportbox.iservice.merchant.game.ITyWqMatService;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;

/** The central-cache list flow that tennis, baseball, other, volleyball and basketball share. */
public class TyWqMatServiceTest extends FeedCacheTestData {

    private final ITyWqMatService service = service(ITyWqMatService.class);

    @Test
    public void todaysPageListsUnsealedLeaguesInPageOrderWithDetailAndFavourites() {
        int open = league(32, null), low = league(32, "1"), sealed = league(32, "99");
        GeTennis b = match(new GeTennis(), 32, open, 1, 2);
        GeTennis a = match(new GeTennis(), 32, low, 1, 1);
        GeTennis c = match(new GeTennis(), 32, sealed, 0, 0);
        page("32:1:01", b, a, c);

        MatchesVo vo = service.queryMatchesInfo(today(32, "3210000"));
        assertEquals(ids(a, b), ids(vo.getWqInfo()));
        assertEquals(1, (int) vo.getPageSize());
        // List entries come without odds storage.
        assertNull(vo.getWqInfo().get(0).getOddsStorage());

        // A "1" lookup by onlykey returns b alone.
        assertEquals(ids(b), ids(service.getDataCache("1", null, b.getOnlykey(), "0", today(32, "3210000"))));

        MatchesVo favourites = today(32, "3210000");
        favourites.setIsFavorite(1);
        favourites.setMatches(a.getId() + "," + c.getId() + ",0");
        // Favourites keep c although its league is sealed, and id 0 matches nothing. c (epage 0)
        // comes before a.
        assertEquals(ids(c, a), ids(service.queryMatchesInfo(favourites).getWqInfo()));
    }
}
