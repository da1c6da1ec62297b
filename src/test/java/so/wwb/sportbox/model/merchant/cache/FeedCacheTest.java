package so.wwb.sportbox.model.merchant.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.UUID;

import org.junit.Test;

import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;
import so.wwb.sportbox.model.merchant.betting.po.GeOther;

/**
 * The rules the feed jobs rest on: get-or-put of the shared maps, the page tidy-up and the odds wave of a match.
 */
public class FeedCacheTest {

    @Test
    public void getWithDefaultOrLoaderStoresIt() {
        String bill = UUID.randomUUID().toString();
        GeTyDataCache.liveFluctuation.get(bill, new ArrayList<>()).add(99999.4f);
        assertEquals(1, GeTyDataCache.liveFluctuation.get(bill).size());
        GeTyDataCache.liveChangeDesc.get(bill, "first");
        assertEquals("first", GeTyDataCache.liveChangeDesc.get(bill, "second"));
        // a loader that finds nothing stores nothing; the next call asks again
        LRUCache<String, Integer> leagues = GeTyDataCache.allLea.get(-1, () -> new LRUCache<>(2));
        assertNull(leagues.get("x", () -> null));
        assertEquals(Integer.valueOf(7), leagues.get("x", () -> 7));
        leagues.put("y", 8);
        leagues.put("z", 9);
        assertNull(leagues.get("x"));
        assertEquals(2, leagues.getAll().size());
        GeTyDaqDataCache.addCache(-1, 123);
        assertTrue(GeTyDataCache.allRes.get(-1).get(123) != null);
    }

    @Test
    public void pageTidyDropsThePageAndOnTheLastPageTheLaterOnes() {
        CcMapEx<String, CcMapEx<String, GeOther>> page = new CcMapEx<>();
        for (int p = 1; p <= 3; p++) {
            GeOther mat = new GeOther();
            mat.setEpage(p);
            page.get("L" + p, new CcMapEx<>()).put("m" + p, mat);
        }
        page.get("L1", new CcMapEx<>()).put("m4", page.get("L3").get("m3"));
        GeQtDataTidy.matRemoveByPage(page, 2);
        assertNull(page.get("L2"));
        assertEquals(2, page.get("L1").size());
        GeQtDataTidy.matRemoveByLastPage(page, 1);
        assertTrue(page.isEmpty());
    }

    @Test
    public void oddsWaveCountsChangesAndSpreadOfThePlaySide() throws InterruptedException {
        OddsStorage storage = new OddsStorage();
        storage.getA_concede_h().put(0.90f, 60);
        storage.getA_concede_h().put(0.90f, 60);
        storage.getA_concede_h().put(0.75f, 60);
        storage.getA_concede_g().put(1.00f, 60);
        // other sports: +20 is the handicap, side 0 home; football: +12
        assertEquals(2, storage.get("3510020", "0").size());
        assertEquals(0.15f, storage.get("3510020", "0", "H", IsMixEnum.SINGLE), 0.0001f);
        assertEquals(1, storage.get("3010012", "1").size());
        assertEquals(0, storage.get("3510099", "0").size());
        // values older than the wave time drop out
        storage.getA_big().put(0.5f, 0);
        Thread.sleep(5);
        assertTrue(storage.get("3510030", "0").isEmpty());
        assertEquals(Float.valueOf(1.9f), GeTyOddsChg.change(GeTyOddsChg.getHtByQt("E"), 0.9f, 0.95f).getH());
        assertEquals(Float.valueOf(-0.8f), GeTyOddsChg.change(GeTyOddsChg.getHtByQt("M"), 1.25f, 0.7f).getH());
        assertSame(GeTyOddsChg.Plate.HK, GeTyOddsChg.getHtByQt("H"));
    }
}
