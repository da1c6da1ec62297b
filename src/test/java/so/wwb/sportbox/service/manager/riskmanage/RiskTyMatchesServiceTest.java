/*
 * Takes one risk-rank record through insert, update, search by match, get by id and delete, then
 * writes a match log through the same service and reads the stored text back with plain SQL.
 */
package so.wwb.sportbox.service.manager.riskmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.riskmanage.IRiskTyMatchesService;
import so.wwb.sportbox.model.manager.tyMatchesLog.po.TyMatchesLog;
import so.wwb.sportbox.model.riskmanage.po.RiskTyMatches;
import so.wwb.sportbox.model.riskmanage.vo.RiskTyMatchesListVo;
import so.wwb.sportbox.model.riskmanage.vo.RiskTyMatchesVo;

public class RiskTyMatchesServiceTest extends ProviderTestBase {

    private final IRiskTyMatchesService service = service(IRiskTyMatchesService.class);
    /**
     * A per-run match id below 100,000,000 makes it unlikely that earlier rows share it in the
     * search and the final query.
     */
    private final int match = (int) (System.nanoTime() % 100_000_000);

    @Test
    public void riskRanksAndTheirLog() {
        RiskTyMatchesVo vo = new RiskTyMatchesVo();
        vo.setResult(new RiskTyMatches());
        vo.getResult().setMatchesId(match);
        vo.getResult().setRiskRank("2");
        service.insert(vo);
        vo.getResult().setRiskRank("4");
        // Reuses vo, so the update depends on insert having put the generated id into
        // vo.getResult(); byId below uses the same id.
        service.update(vo);
        RiskTyMatchesListVo list = new RiskTyMatchesListVo();
        list.getSearch().setMatchesId(match);
        // The search by match id must return the rank written by the update, not the inserted one.
        assertEquals("4", service.search(list).getResult().get(0).getRiskRank());
        RiskTyMatchesVo byId = new RiskTyMatchesVo();
        byId.getSearch().setId(vo.getResult().getId());
        assertEquals(match, service.get(byId).getResult().getMatchesId().intValue());
        service.delete(vo);
        // After delete, get gives a null result for the id.
        assertNull(service.get(byId).getResult());

        TyMatchesLog log = new TyMatchesLog();
        log.setMatchesId(match);
        log.setContent("risk rank 2 -> 4");
        log.setCreateTime(new Date());
        assertTrue(service.InsertTyMatchesLog(log));
        // queryForObject needs exactly one row, so a second log for this match id would fail here.
        assertEquals("risk rank 2 -> 4", new JdbcTemplate(service(DataSource.class))
                .queryForObject("SELECT content FROM ty_matches_log WHERE matches_id = ?", String.class, match));
    }
}
