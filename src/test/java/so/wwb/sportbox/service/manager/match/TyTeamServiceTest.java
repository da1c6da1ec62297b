/*
 * Tests the team service. Teams of type 33 are inserted through the inherited insert, and
 * updateRiskRank changes one team's rank. load builds a map keyed by the type as a string, then by
 * team name. A name with the nanosecond clock keeps each run's teams apart, and
 * CacheBase.refreshTeam reloads the same mapping so the new rank shows there.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.ITyTeamService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.match.po.TyTeam;
import so.wwb.sportbox.model.manager.match.vo.TyTeamListVo;
import so.wwb.sportbox.model.manager.match.vo.TyTeamVo;

public class TyTeamServiceTest extends ProviderTestBase {

    private final ITyTeamService service = service(ITyTeamService.class);
    private final String name = "Team " + System.nanoTime();

    private TyTeam team(String name) {
        TyTeamVo vo = new TyTeamVo();
        vo.setResult(new TyTeam());
        vo.getResult().setName(name);
        vo.getResult().setType(33);
        vo.getResult().setRiskRank("0");
        vo.getResult().setCreateTime(new Date());
        return service.insert(vo).getResult();
    }

    @Test
    public void teamsAreRankedAndCachedByName() {
        TyTeam home = team(name);
        // A second name makes the map for type 33 hold more than one entry.
        team(name + " B");

        TyTeamVo rank = new TyTeamVo();
        rank.setResult(new TyTeam());
        rank.getResult().setId(home.getId());
        rank.getResult().setRiskRank("2");
        service.updateRiskRank(rank);
        TyTeamVo byId = new TyTeamVo();
        byId.getSearch().setId(home.getId());
        assertEquals("2", service.selTeamById(byId).getResult().getRiskRank());

        TyTeamListVo perType = new TyTeamListVo();
        perType.getSearch().setType(33);
        // The inner key is the name, not the id, so two teams of one type with the same name would
        // share one entry.
        assertEquals(home.getId(), service.load(perType).get("33").get(name).getId());
        // A search without a type yields null.
        assertNull(service.load(new TyTeamListVo()));
        CacheBase.refreshTeam(33);
        // The refreshed cache carries the rank "2" written above.
        assertEquals("2", CacheBase.getTyTeam(33).get(name).getRiskRank());
    }
}
