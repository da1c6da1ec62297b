/*
 * Checks four view services that join a match to its league, result, operator logs and alarms.
 * Rows are seeded with plain SQL and read back by onlykey, result id or alarm id through each
 * service's inherited search, allSearch and get. The match row links them: league_id points at the
 * league and result_id at the result, while the log and alarm rows carry the match id as mat_id.
 * Each assertion reads a column that lives only on the joined side, so it holds only if that join
 * works.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.IVTyMatchesResultAlarmMsgService;
import so.wwb.sportbox.iservice.manager.match.IVTyMatchesResultService;
import so.wwb.sportbox.iservice.manager.match.IVTyMatchesService;
import so.wwb.sportbox.iservice.manager.match.IVTyResultOperatorLogService;
import so.wwb.sportbox.model.manager.match.vo.VTyMatchesResultAlarmMsgVo;
import so.wwb.sportbox.model.manager.match.vo.VTyMatchesResultListVo;
import so.wwb.sportbox.model.manager.match.vo.VTyResultOperatorLogListVo;
import so.wwb.sportbox.model.merchant.bet.vo.VTyMatchesListVo;

/** The match views, read through the inherited record calls of their services. */
public class VTyMatchesServiceTest extends ProviderTestBase {

    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    private final String key = "V" + System.nanoTime();

    @Test
    public void viewsJoinTheMatchToItsLeagueResultLogsAndAlarms() {
        // key serves as the league name and as the onlykey of every seeded row.
        int league = jdbc.queryForObject("INSERT INTO ty_league (name, type, risk_rank) VALUES (?, 30, '5') RETURNING id", Integer.class, key);
        int result = jdbc.queryForObject("INSERT INTO ty_result (onlykey, code, full_h, full_g, audit_status) VALUES (?, 'c', '3', '0', '0') RETURNING id", Integer.class, key);
        int match = jdbc.queryForObject("INSERT INTO ty_matches (onlykey, league_id, hteam, gteam, result_id) VALUES (?, ?, 'Home', 'Away', ?) RETURNING id",
                Integer.class, key, league, result);
        jdbc.update("INSERT INTO ty_result_operator_log (result_id, mat_id, onlykey, operation_type) VALUES (?, ?, ?, '1')", result, match, key);
        int alarm = jdbc.queryForObject("INSERT INTO ty_result_alarm_msg (mat_id, onlykey, full_h, full_g, alarm_type) VALUES (?, ?, '1', '0', 'x') RETURNING id",
                Integer.class, match, key);

        VTyMatchesListVo matches = new VTyMatchesListVo();
        matches.getSearch().setOnlykey(key);
        // leagueRiskRank comes from the league's risk_rank '5' through league_id.
        assertEquals("5", service(IVTyMatchesService.class).search(matches).getResult().get(0).getLeagueRiskRank());

        VTyMatchesResultListVo results = new VTyMatchesResultListVo();
        results.getSearch().setOnlykey(key);
        // full_h '3' comes from the result row through result_id.
        assertEquals("3", service(IVTyMatchesResultService.class).allSearch(results).get(0).getFullH());

        VTyResultOperatorLogListVo logs = new VTyResultOperatorLogListVo();
        logs.getSearch().setResultId(result);
        // The log row has no team columns; 'Away' reaches it through mat_id from the match.
        assertEquals("Away", service(IVTyResultOperatorLogService.class).allSearch(logs).get(0).getGteam());

        VTyMatchesResultAlarmMsgVo byId = new VTyMatchesResultAlarmMsgVo();
        byId.getSearch().setId(alarm);
        // The alarm row has no home team; 'Home' comes from the match through mat_id.
        assertEquals("Home", service(IVTyMatchesResultAlarmMsgService.class).get(byId).getResult().getHteam());
    }
}
