/*
 * Tests the league service. insertTyLeague returns an affected-row count and leaves the new id in
 * the passed entity. checkleague finds a league id by both name and type, and updateRiskRank
 * changes one field. leagueCache builds a map keyed first by the type as a string, then by the
 * league id as a string. Names carry the nanosecond clock so each run's leagues are distinct, and
 * CacheBase.refreshLeague reloads the cache of one type so rows inserted since become visible.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.ITyLeagueService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueListVo;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueVo;

public class TyLeagueServiceTest extends ProviderTestBase {

    private final ITyLeagueService service = service(ITyLeagueService.class);
    private final String name = "League " + System.nanoTime();

    private TyLeagueVo league(String name, int type) {
        TyLeagueVo vo = new TyLeagueVo();
        vo.setResult(new TyLeague());
        vo.getResult().setName(name);
        vo.getResult().setType(type);
        vo.getResult().setRiskRank("0");
        vo.getResult().setCreateDate(new Date());
        return vo;
    }

    @Test
    public void leaguesAreFoundRankedAndCachedPerType() {
        TyLeagueVo cup = league(name, 31);
        // One row is affected, and the new id is read from cup afterwards.
        assertEquals(1, service.insertTyLeague(cup));
        // The inherited insert returns the vo with the id of the second league filled in.
        TyLeagueVo other = service.insert(league(name + " B", 31));
        assertEquals(cup.getResult().getId(), service.checkleague(name, 31));
        // The same name with type 32 gives null, because the lookup matches name and type
        // together.
        assertNull(service.checkleague(name, 32));

        TyLeagueVo rank = new TyLeagueVo();
        rank.setResult(new TyLeague());
        rank.getResult().setId(cup.getResult().getId());
        rank.getResult().setRiskRank("3");
        service.updateRiskRank(rank);
        TyLeagueVo byId = new TyLeagueVo();
        byId.getSearch().setId(cup.getResult().getId());
        assertEquals("3", service.selLeagueById(byId).getResult().getRiskRank());
        assertEquals(name, service.getById(cup.getResult().getId()).getName());

        TyLeagueListVo perType = new TyLeagueListVo();
        perType.getSearch().setType(31);
        // The per-type map already holds the rank written just above.
        assertEquals("3", service.leagueCache(perType).get("31").get(String.valueOf(cup.getResult().getId())).getRiskRank());
        // A search without a type yields null rather than a map of all types.
        assertNull(service.leagueCache(new TyLeagueListVo()));
        CacheBase.refreshLeague(31);
        // After the refresh, the cache for type 31 also holds the league inserted through the
        // inherited insert.
        assertEquals(name + " B", CacheBase.getTyLeague("31").get(String.valueOf(other.getResult().getId())).getName());
    }
}
