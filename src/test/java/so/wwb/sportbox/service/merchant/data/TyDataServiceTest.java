/*
 * Checks the data service against feed data planted in four stores: header envelopes in the
 * central cache, the static result cache, the static bet-type map and a plain Redis page-count
 * key. The run number keeps every key and id of this run apart from earlier runs. "HEADER_POINT"
 * names the per-run header key plus a timestamp, and matchesSum reads its counts from the
 * envelopes under "0" and "1". Results are then read and removed once, the bet types of one match
 * are listed, and mix page counts are read.
 */
package so.wwb.sportbox.service.merchant.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import redis.clients.jedis.JedisPooled;
import so.dw.sportbox.cache.model.hg.title.HeaderEnvelope;
import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.merchant.data.ITyDataService;
import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.cache.LRUCache;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesSumVo;
import so.wwb.sportbox.model.merchant.betting.po.GeZqBetType;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;
import so.wwb.sportbox.model.merchant.cache.GeZqDataCache;

public class TyDataServiceTest extends ProviderTestBase {

    @Test
    public void countsResultsAndPlaysOfTheFeedDataAreShown() {
        ITyDataService service = service(ITyDataService.class);
        // Under 100,000,000, so the same value serves as a key part, a result key and a match
        // detail id.
        int run = (int) (System.nanoTime() % 100_000_000);
        HeaderEnvelope live = new HeaderEnvelope(), today = new HeaderEnvelope();
        live.setFootball(3);
        today.setTennis(6);
        CentraCacheTool cache = service(CentraCacheTool.class);
        cache.cacheData("HEADER:" + run, new HashMap<>(Map.of("0", live, "1", today))); // no early header
        // The pointer is "HEADER:<run>:<millis>"; matchesSum is expected to take countTime from
        // the trailing number.
        cache.cacheData("HEADER_POINT", "HEADER:" + run + ":" + 1_700_000_000_000L);
        MatchesSumVo sum = service.matchesSum();
        assertEquals(1_700_000_000_000L, sum.countTime.getTime());
        // Football's live count 3 comes from envelope "0" and tennis's today count 6 from envelope
        // "1".
        assertEquals(List.of(3, 6), List.of(sum.getFt_re(), sum.getTn_today()));
        assertNull(sum.getFt_morning());

        GeTyDataCache.allRes.get(35, new LRUCache<>(1024)).put(run, (byte) 1);
        assertEquals(true, service.getRes(35, run).get("state"));
        // The first remove reports state true, after which a get and a second remove both report a
        // null state.
        assertEquals(true, service.removeRes(35, run).get("state"));
        assertNull(service.getRes(35, run).get("state"));
        assertNull(service.removeRes(35, run).get("state"));

        GeZqBetType single = new GeZqBetType(), mix = new GeZqBetType();
        single.setIsMix("0");
        single.setMatchesDetailId(run);
        single.setBetType(3030000);
        mix.setIsMix("1");
        CcMapEx<String, GeZqBetType> types = GeZqDataCache.allMatType.get(String.valueOf(run), new CcMapEx<>());
        types.put("a", single);
        types.put("b", mix);
        // Only the single, non-mix entry "a" is listed, as its detail id mapped to its bet type;
        // mix entry "b" is left out.
        assertEquals(List.of(Map.of(String.valueOf(run), 3030000)), service.getLeagueMsg(run).get("data"));
        // A null id gives state false instead of an error.
        assertEquals(false, service.getLeagueMsg(null).get("state"));

        try (JedisPooled jedis = new JedisPooled("localhost", 6379)) {
            jedis.set("PAGE_KEY:30:" + run + ":3070000", "3");
        }
        assertEquals(3, (int) service.mixMatches("30", String.valueOf(run), "3070000"));
        // A play type with no page key counts as 0 pages.
        assertEquals(0, (int) service.mixMatches("30", String.valueOf(run), "3170000"));
    }
}
