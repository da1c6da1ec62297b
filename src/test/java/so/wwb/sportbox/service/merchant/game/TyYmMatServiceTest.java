/*
 * Puts badminton (36) and table tennis (38) matches straight into the static maps r_match, keyed
 * league id to match id. The services are then queried with no central-cache page at all. The
 * checks cover list order by epage, favourites, filtering by start day (yyyy-MM-dd) and detail
 * lookup by league and id. An unknown league yields an object whose onlykey is null, not a null
 * result.
 */
package so.wwb.sportbox.service.merchant.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.soul.commons.lang.DateTool;

import so.wwb.sportbox.iservice.merchant.game.ITyPpMatService;
import so.wwb.sportbox.iservice.merchant.game.ITySkMatService;
import so.wwb.sportbox.iservice.merchant.game.ITyYmMatService;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;
import so.wwb.sportbox.model.merchant.betting.po.GeTableTennis;
import so.wwb.sportbox.model.merchant.cache.GePpDataCache;
import so.wwb.sportbox.model.merchant.cache.GeYmDataCache;

/** The in-memory flow (the feed's static maps in this JVM) that badminton and table tennis share. */
public class TyYmMatServiceTest extends FeedCacheTestData {

    private final ITyYmMatService service = service(ITyYmMatService.class);

    @Test
    public void todaysBadmintonPageAndFavouritesAndDetailComeFromTheFeedMaps() {
        GeBadminton b = match(new GeBadminton(), 36, league(36, null), 2, 1);
        GeBadminton a = match(new GeBadminton(), 36, league(36, null), 1, 1);
        // Each match sits in its own league; a is listed first because its epage is 1 and b's is
        // 2.
        GeYmDataCache.r_match.putAll(leagues(a, b));

        MatchesVo vo = service.queryMatchesInfo(today(36, "3610000"));
        assertEquals(ids(a, b), ids(vo.getYmInfo()));
        assertEquals(1, (int) vo.getPageSize());

        MatchesVo favourites = today(36, "3610000");
        favourites.setIsFavorite(1);
        // Id 0 matches no match, so only b is returned.
        favourites.setMatches(b.getId() + ",0");
        assertEquals(ids(b), ids(service.queryMatchesInfo(favourites).getYmInfo()));

        MatchesVo byDay = today(36, "3610000");
        // Start times are "now", so filtering by today's date keeps both matches.
        byDay.setStartTime(DateTool.formatDate(a.getStartTime(), "yyyy-MM-dd"));
        assertEquals(ids(a, b), ids(service.queryMatchesInfo(byDay).getYmInfo()));

        GeBadminton detail = service.getDataCache("0", a.getLeagueId().toString(), a.getId().toString(), "0", today(36, "3610000"));
        assertEquals(a.getOnlykey(), detail.getOnlykey());
        assertNull(service.getDataCache("0", "-1", a.getId().toString(), "0", today(36, "3610000")).getOnlykey()); // unknown league
        // ITySkMatService gives the same null-onlykey result for sport 37 when it has no data.
        assertNull(service(ITySkMatService.class).getDataCache("0", "-1", "1", "0", today(37, "3710000")).getOnlykey());
    }

    @Test
    public void tableTennisByStartDayComesFromTodaysMap() {
        ITyPpMatService pp = service(ITyPpMatService.class);
        GeTableTennis p = match(new GeTableTennis(), 38, league(38, null), 1, 1);
        // The table tennis match is read from today's map by its start day.
        GePpDataCache.r_match.putAll(leagues(p));

        MatchesVo byDay = today(38, "3810000");
        byDay.setStartTime(DateTool.formatDate(p.getStartTime(), "yyyy-MM-dd"));
        assertEquals(ids(p), ids(pp.queryMatchesInfo(byDay).getPpInfo()));
        assertNull(pp.getDataCache("0", "-1", p.getId().toString(), "0", byDay).getOnlykey()); // unknown league
    }
}
