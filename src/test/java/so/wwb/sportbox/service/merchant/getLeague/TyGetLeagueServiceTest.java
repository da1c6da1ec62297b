/*
 * Checks that getPageShowLea lists one page's leagues for today from the central cache. page()
 * writes today's list of keys "L:<page>:<yyMMdd>:<yyyyMMdd>:<id>", and cached() stores a TyLeague
 * under each of them. The sealed league (risk rank "99") is dropped, a league id with no ty_league
 * row is kept, and yesterday's list and league are not read.
 */
package so.wwb.sportbox.service.merchant.getLeague;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.soul.commons.lang.DateTool;

import so.wwb.sportbox.iservice.merchant.getLeague.ITyGetLeagueService;
import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;
import so.wwb.sportbox.service.merchant.game.FeedCacheTestData;

public class TyGetLeagueServiceTest extends FeedCacheTestData {

    private final ITyGetLeagueService service = service(ITyGetLeagueService.class);

    /** The league's entry in the central cache, under its league key of the day. */
    private void cached(String pageKey, String day, int id) {
        TyLeague league = new TyLeague();
        league.setId(id);
        league.setType(32);
        // day.substring(2) drops the century, so the key carries both the short and the full date,
        // as page() writes them.
        cache.cacheData("L:" + pageKey + ":" + day.substring(2) + ":" + day + ":" + id, league);
    }

    @Test
    public void todaysUnsealedLeaguesOfThePageAreListed() {
        int open = league(32, null), sealed = league(32, "99"), old = league(32, null);
        int unknown = -1; // no ty_league row
        page("32:2:11", match(new GeTennis(), 32, open, 1, 1), match(new GeTennis(), 32, sealed, 1, 2), match(new GeTennis(), 32, unknown, 1, 3));
        cached("32:2:11", today, open);
        cached("32:2:11", today, sealed);
        cached("32:2:11", today, unknown);
        String yesterday = DateTool.formatDate(DateTool.addDays(new Date(), -1), "yyyyMMdd");
        cached("32:2:11", yesterday, old);
        // Yesterday's list names only old, which must not appear in today's result.
        cache.cacheData("LEAGUE:32:2:11:" + yesterday.substring(2) + ":" + yesterday,
                "L:32:2:11:" + yesterday.substring(2) + ":" + yesterday + ":" + old);

        List<Integer> ids = new ArrayList<>();
        // Arguments "2", "32", "11" address page key "32:2:11": sport 32, then "2", then "11".
        service.getPageShowLea("2", "32", "11", null).forEach(l -> ids.add(l.getId()));
        assertEquals(List.of(unknown, open), ids); // in the order of their keys
    }
}
