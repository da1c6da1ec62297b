/*
 * Inserts ty_matches rows by SQL with start times relative to now and runs start() once. It then
 * counts the no_result_matches rows that start() added for each match. The waits are the per-sport
 * minutes in sys_param, and the second test checks that an edited wait takes effect only after the
 * cache lifetime.
 */
package so.wwb.sportbox.service.game;

import static org.junit.Assert.assertEquals;

import java.sql.Timestamp;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.soul.model.sys.po.SysParam;
import org.soul.model.sys.vo.SysParamVo;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.game.INoResultService;
import so.wwb.sportbox.iservice.manager.user.ISiteSysParamService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;

public class NoResultServiceTest extends ProviderTestBase {

    private final INoResultService service = service(INoResultService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * "nr" plus up to 8 digits. Each onlykey is key + type + minutesAgo: "nr12345678", 30 and 7
     * give "nr12345678307".
     */
    private final String key = "nr" + System.nanoTime() % 100_000_000;

    /** The sport's wait in minutes: its sys_param row, shipped with the schema. */
    private int wait(String sport) {
        // The first row by id for the sport code ("zq", "lm"), parsed as minutes.
        return Integer.parseInt(jdbc.queryForObject("SELECT param_value FROM sys_param WHERE param_type = 'noresult_time' AND param_code = ?"
                + " ORDER BY id LIMIT 1", String.class, sport));
    }

    private int match(int type, int minutesAgo, Integer resultId) {
        // RETURNING id hands back PostgreSQL's generated id in the same statement.
        return jdbc.queryForObject("INSERT INTO ty_matches (type, onlykey, league_name, hteam, gteam, start_time, result_id)"
                        + " VALUES (?, ?, 'L', 'H', 'G', ?, ?) RETURNING id", Integer.class, type, key + type + minutesAgo,
                new Timestamp(System.currentTimeMillis() - minutesAgo * 60_000L), resultId);
    }

    private int records(int match) {
        return jdbc.queryForObject("SELECT COUNT(*) FROM no_result_matches WHERE matches_id = ?", Integer.class, match);
    }

    @Test
    public void matchesPastTheirSportsWaitWithoutResultAreRecorded() {
        int football = wait("zq");
        int basketball = wait("lm");
        // Two minutes past the football wait, and below two minutes short of it; "settled" is as
        // late but has a result id.
        int lateFootball = match(30, football + 2, null);
        int earlyFootball = match(30, football - 2, null);
        int lateBasketball = match(31, basketball + 2, null);
        int settled = match(30, football + 2, 1);

        service.start();
        assertEquals(1, records(lateFootball));
        assertEquals(1, records(lateBasketball));
        assertEquals(0, records(earlyFootball));
        assertEquals(0, records(settled));
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM no_result_matches WHERE matches_id = ?", lateFootball);
        // The record copies the match's onlykey and home team, with status false.
        assertEquals(key + 30 + (football + 2), row.get("onlykey"));
        assertEquals(false, row.get("status"));
        assertEquals("H", row.get("hteam"));
    }

    @Test
    public void aWaitEditedInTheBackOfficeIsSeenAfterTheCacheLifetime() {
        int football = wait("zq");
        service.start(); // the wait is loaded
        SysParamVo edit = new SysParamVo();
        edit.setResult(new SysParam());
        edit.getResult().setId(ParamTool.getSysParam(BossParamEnum.ZQ_NORESULT_TIME).getId());
        // Ten minutes more than the shipped wait, and only paramValue is written.
        edit.getResult().setParamValue(String.valueOf(football + 10));
        edit.setProperties("paramValue");
        service(ISiteSysParamService.class).updateOnly(edit);
        // After this the next start() reads the longer wait, so a match 2 minutes past the old
        // wait is not yet late.
        cacheLifetime();
        int match = match(30, football + 2, null);
        service.start();
        // Puts the shipped wait back and refreshes it, so later tests see the original value.
        edit.getResult().setParamValue(String.valueOf(football));
        service(ISiteSysParamService.class).updateOnly(edit);
        ParamTool.refresh(BossParamEnum.ZQ_NORESULT_TIME);
        assertEquals(0, records(match));
    }
}
