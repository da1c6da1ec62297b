/*
 * Tests the match service over ty_matches. The match helper inserts feed matches of one league
 * named after the run, and the tests read them back through result lists, archiving, feed lookups,
 * caches and the dated API. The nanosecond value run gives the league name and a mat code base
 * below one hundred million, so lookups by league or mat code see only this run's rows. created
 * spaces create times one second apart, which keeps the createTime order stable. Several checks
 * read columns through JdbcTemplate to see what the service wrote.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.soul.commons.query.sort.Direction;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.ITyMatchesService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.manager.api.envelope.param.MatchParam;
import so.wwb.sportbox.model.manager.api.envelope.result.Matches;
import so.wwb.sportbox.model.manager.api.envelope.result.SuccessEnvelope;
import so.wwb.sportbox.model.manager.match.po.VMatchResult;
import so.wwb.sportbox.model.manager.match.vo.VMatchResultListVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.TyMatchesVo;

public class TyMatchesServiceTest extends ProviderTestBase {

    private static final long DAY = 24L * 3600 * 1000;

    private final ITyMatchesService service = service(ITyMatchesService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    private final long run = System.nanoTime();
    private final String league = "L" + run;
    /**
     * The remainder fits an int, and adding at most 4 cannot overflow. Example: run =
     * 12_345_678_901 gives code 45_678_901.
     */
    private final int code = (int) (run % 100_000_000);
    /**
     * JUnit 4 builds a new instance for each test method, so the counter restarts at zero in every
     * test.
     */
    private int created;

    /** A feed match of the run's league, inserted through the inherited insert. */
    private TyMatches match(String onlykey, int matCode, long startOffset, String isBalance) {
        TyMatches m = new TyMatches();
        m.setMatCode(matCode);
        m.setType(30);
        m.setOnlykey(onlykey);
        m.setLeagueName(league);
        m.setHteam("H" + matCode);
        m.setGteam("G" + matCode);
        m.setStartTime(new Date(System.currentTimeMillis() + startOffset));
        m.setIsBalance(isBalance);
        m.setArchiving("0");
        // The first insert of a test gets now + 1 s, the second now + 2 s.
        m.setCreateTime(new Date(System.currentTimeMillis() + ++created * 1000L));
        TyMatchesVo vo = new TyMatchesVo();
        vo.setResult(m);
        return service.insert(vo).getResult();
    }

    /**
     * Reads the archiving column straight from the table, bypassing the service.
     */
    private String archiving(TyMatches m) {
        return jdbc.queryForObject("SELECT archiving FROM ty_matches WHERE id = ?", String.class, m.getId());
    }

    @Test
    public void resultListsPageTheFilteredMatchesAndStatusIsSet() {
        // a and b started a day ago and are unsettled; c starts a day ahead and is settled.
        TyMatches a = match(league + "a", code, -DAY, "0");
        TyMatches b = match(league + "b", code + 1, -DAY, "0");
        TyMatches c = match(league + "c", code + 2, DAY, "1");

        VMatchResultListVo list = new VMatchResultListVo();
        list.getSearch().setLeagueName(league);
        list.getPaging().setPageSize(2);
        list.setSearchType("result");
        List<VMatchResult> page = service.queryMatchesResult(list).getResult();
        assertEquals(3, list.getPaging().getTotalCount());
        // Pages hold two rows and the total is 3, so page one is c then b, the reverse of
        // insertion order, and a falls to page two.
        assertEquals(Arrays.asList(c.getId(), b.getId()), Arrays.asList(page.get(0).getId(), page.get(1).getId()));

        // the clearing list, oldest first (the order sent over Dubbo), filtered by settlement state
        list = new VMatchResultListVo();
        list.getSearch().setLeagueName(league);
        // The unsettled filter leaves a and b; with createTime ascending, a comes first.
        list.getSearch().setIsBalance("0");
        list.getQuery().addOrder("createTime", Direction.ASC);
        page = reference(ITyMatchesService.class, "dubbo").queryMatchesResult(list).getResult();
        assertEquals(2, page.size());
        assertEquals(a.getId(), page.get(0).getId());
        // The count uses the same filter and returns a Long.
        assertEquals(Long.valueOf(2), service.countMatchesResult(list));

        TyMatchesVo status = new TyMatchesVo();
        status.setResult(new TyMatches());
        status.getResult().setId(a.getId());
        status.getResult().setIsBalance("2");
        // The answer map carries a boolean state and a message; the success message is expected
        // for an existing id.
        Map<String, Object> answer = service.updateStatusById(status);
        assertEquals(true, answer.get("state"));
        assertEquals("保存成功", answer.get("msg"));
        // Id -1 matches no row, so the failure message comes back.
        status.getResult().setId(-1);
        assertEquals("保存失败", service.updateStatusById(status).get("msg"));

        status.getResult().setId(b.getId());
        service.lotteryByMatches(status);
        // lotteryByMatches is expected to set is_balance to "1" on b, checked by a direct read.
        assertEquals("1", jdbc.queryForObject("SELECT is_balance FROM ty_matches WHERE id = ?", String.class, b.getId()));
    }

    @Test
    public void onlySettledMatchesAreArchivedByHandAndByTheSchedule() {
        TyMatches settled = match(league + "s", code, -DAY, "1");
        TyMatches open = match(league + "o", code + 1, -DAY, "0");
        // archivingSingleNote works by onlykey and archives a match only when it is settled ("1").
        // It returns 1 for the settled match and 0 for the open one.
        assertEquals(1, service.archivingSingleNote(settled.getOnlykey()));
        assertEquals(0, service.archivingSingleNote(open.getOnlykey()));
        assertEquals("1", archiving(settled));
        assertEquals("0", archiving(open));

        // the schedule archives settled matches older than the retention in days
        long retention = jdbc.queryForObject("SELECT CAST(param_value AS BIGINT) FROM sys_param WHERE param_type = 'clearing' AND param_code = 'archiving_time'", Long.class);
        // Starting retention + 2 days back puts the match clearly past the cutoff; a retention of
        // 30 gives 32 days ago.
        TyMatches old = match(league + "x", code + 2, -(retention + 2) * DAY, "1");
        TyMatches recent = match(league + "y", code + 3, DAY, "1");
        // The three cases separate the conditions: old and settled is archived, recent and settled
        // is not, and old but open is not.
        TyMatches oldOpen = match(league + "z", code + 4, -(retention + 2) * DAY, "0");
        service.autoArchiving();
        assertEquals("1", archiving(old));
        assertEquals("0", archiving(recent));
        assertEquals("0", archiving(oldOpen));
    }

    @Test
    public void feedLookupsAndCachesFindTheMatches() {
        // Both matches share the onlykey league + "f" but have mat codes code and code + 1.
        TyMatches first = match(league + "f", code, -DAY / 2, "0");
        TyMatches second = match(league + "f", code + 1, -DAY / 2, "0");
        // The mat code, type 30 and onlykey together pick out the first match's id.
        assertEquals(first.getId(), service.queryByMatCode(code, 30, league + "f"));
        assertEquals(2, service.queryNotResMat(Arrays.asList(code, code + 1), 30).size());
        assertEquals(2, service.searchMatchesByMatCode(Arrays.asList(code, code + 1), 30, new Date(0), new Date()).size());
        // An empty mat code list gives an empty result.
        assertTrue(service.queryNotResMat(Arrays.asList(), 30).isEmpty());

        // a result links every match of the onlykey; they no longer count as without result
        Map<String, Object> link = new HashMap<>();
        // The result id is linked to every match of the onlykey given.
        link.put("resultId", code);
        link.put("onlykey", league + "f");
        assertTrue(service.updateMatchesResult(link));
        assertTrue(service.queryNotResMat(Arrays.asList(code, code + 1), 30).isEmpty());
        TyMatchesVo window = new TyMatchesVo();
        window.getSearch().setMatchStartTime(new Date(System.currentTimeMillis() - DAY));
        window.getSearch().setMatchEndTime(new Date());
        // The window covers the past day, and second is no longer listed without a result once it
        // is linked.
        assertFalse(service.selNoResult(window).stream().anyMatch(m -> m.getId().equals(second.getId())));

        TyMatchesVo byType = new TyMatchesVo();
        byType.getSearch().setType(30);
        // loadMatchesById keys the map by type as a string, then by match id as a string.
        assertEquals(league, service.loadMatchesById(byType).get("30").get(String.valueOf(second.getId())).getLeagueName());
        CacheBase.refreshTyMatchesById("30");
        assertEquals(second.getOnlykey(), CacheBase.getTyMatchesById("30").get(String.valueOf(second.getId())).getOnlykey());
        // load groups matches by onlykey, so both matches share one entry.
        assertEquals(2, service.load(byType).get(league + "f").size());

        Map<String, Object> edit = new HashMap<>();
        edit.put("id", first.getId());
        edit.put("hteam", "renamed");
        // updateTyMtaches takes the id and column values as a map and returns the affected row
        // count.
        assertEquals(1, service.updateTyMtaches(edit));

        TyMatchesVo added = new TyMatchesVo();
        added.setResult(new TyMatches());
        added.getResult().setOnlykey(league + "n");
        added.getResult().setType(30);
        added.getResult().setStartTime(new Date());
        assertEquals(1, service.insertTyMtaches(added));
        // insertTyMtaches leaves the new id in the entity, and it is higher than the ids inserted
        // earlier.
        assertTrue(added.getResult().getId() > second.getId());
    }

    @Test
    public void apiMatchesAreTheDaysMatches() {
        MatchParam param = new MatchParam();
        // The date is taken 40 days ahead, and the count before the insert is read so that other
        // rows on that day don't upset the check.
        param.setDate(new java.text.SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis() + 40 * DAY)));
        int before = ((Matches) ((SuccessEnvelope) service.getMatches(param)).getResult()).getTotalCount();
        // The raw insert uses the league string as onlykey and starts one hour into that day.
        jdbc.update("INSERT INTO ty_matches (type, onlykey, start_time) VALUES (30, ?, to_date(?, 'YYYYMMDD') + interval '1 hour')", league, param.getDate());
        Matches matches = (Matches) ((SuccessEnvelope) service.getMatches(param)).getResult();
        assertEquals(before + 1, matches.getTotalCount().intValue());
        assertTrue(matches.getMatches().contains(league));
        // An empty parameter map gives null.
        assertNull(service.queryTyMatchesResult(new HashMap<>()));
    }

    @Test
    public void aDaysResultsAndAMatchsResultAreShown() {
        TyMatches m = match(league, code, 30 * DAY, "0");
        // The result row is tied to the match by mat_id, and the match is then pointed back at it
        // through result_id.
        int result = jdbc.queryForObject("INSERT INTO ty_result (mat_id, onlykey, code, code_type, result_type, full_h, full_g)"
                + " VALUES (?, ?, 'c', '0', '1', '4', '2') RETURNING id", Integer.class, m.getId(), league);
        jdbc.update("UPDATE ty_matches SET result_id = ? WHERE id = ?", result, m.getId());

        Map<String, Object> day = new HashMap<>();
        day.put("type", 30);
        // The date is the match's start day in yyyy-MM-dd, formatted in the JVM's default zone.
        day.put("date", new java.text.SimpleDateFormat("yyyy-MM-dd").format(m.getStartTime()));
        assertTrue(service.queryTyMatchesResult(day).stream()
                .anyMatch(r -> String.valueOf(code).equals(r.getMatCode()) && "4".equals(r.getFullH()) && league.equals(r.getLeagueName())));

        TyMatchesVo vo = new TyMatchesVo();
        vo.getSearch().setId(m.getId());
        Map<String, Object> shown = service.showResult(vo, "0");
        assertEquals(league, ((TyMatches) shown.get("tyMatches")).getLeagueName());
        assertEquals(Integer.valueOf(result), ((so.wwb.sportbox.model.manager.match.po.TyResult) shown.get("tyResult")).getId());
        // With "0" the map holds both the match and its result; with "3" it has no tyResult key.
        assertFalse(service.showResult(vo, "3").containsKey("tyResult"));
    }
}
