/*
 * Feeds JSON pages into ITyDaqService.dataAcquisition and checks what lands in the ty_* tables,
 * through a shared JdbcTemplate, and in the static sport caches. The pages are built by page, row
 * and result. Match codes come from gid, which is seeded from the run's nanoTime, so rows left by
 * earlier runs in the same database don't collide, and matches reads two codes of one sport type
 * back. The results test saves ty_base_setting before it runs and restores it in a finally block,
 * calling cacheLifetime after each settings write as settle does. The observer test posts through
 * GameObserver and polls the table until the rows appear.
 */
package so.wwb.sportbox.service.manager.daq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.BeforeClass;
import org.junit.Test;
import org.soul.commons.lang.DateTool;
import org.soul.gather.model.param.api.ApiResponse;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.daq.ITyDaqService;
import so.wwb.sportbox.iservice.merchant.game.ITyYmMatService;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.merchant.bet.vo.GeTyChampion;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;
import so.wwb.sportbox.model.merchant.cache.GeBqDataCache;
import so.wwb.sportbox.model.merchant.cache.GeLmDataCache;
import so.wwb.sportbox.model.merchant.cache.GeTyDataCache;
import so.wwb.sportbox.model.merchant.cache.GeZqDataCache;
import so.wwb.sportbox.model.utils.LockUtil;
import so.wwb.sportbox.service.observer.GameObserver;

/** The odds feed as the feed pushes it: pages of the nine sports, results, champion odds, notices (ITyDaqService). */
public class TyDaqServiceTest extends ProviderTestBase {

    /**
     * Index i is sport type 30 + i (football 30, basketball 31, baseball 34, badminton 36, snooker
     * 37, tabletennis 38), so reordering breaks every matches(30 + i, ...) lookup and the
     * per-index odds checks for i == 0, 1 and 4.
     */
    private static final String[] SPORTS = {"football", "basketball", "tennis", "volleyball", "baseball", "other",
            "badminton", "snooker", "tabletennis"};

    private static JdbcTemplate jdbc;
    private final ITyDaqService service = service(ITyDaqService.class);
    /**
     * Folded to nine digits and put into league names, announcement titles and champion keys, so
     * each run writes names no earlier run used.
     */
    private final long run = System.nanoTime() % 1_000_000_000L;
    /**
     * The cast happens before the multiply, and the largest value, 99,999,999 * 10 = 999,999,990,
     * still fits an int; e.g. run 123,456,789 gives gid 234,567,890, and the first ++gid hands out
     * 234,567,891.
     */
    private int gid = (int) (run % 100_000_000L) * 10;
    // one start time for the run: a match's onlykey holds it, so a page pushed again must carry the same
    private final String tomorrow = DateTool.formatDate(DateTool.addDays(new Date(), 1), "yyyy-MM-dd HH:mm:ss");

    @BeforeClass
    public static void settings() {
        // Built once per class from the container's DataSource, so the raw SQL sees the same
        // database the service writes to.
        jdbc = new JdbcTemplate(service(DataSource.class));
    }

    /**
     * Rows are taken as Object so that a literal "null" string can sit in data beside real rows;
     * data keeps the order given, page is 0 and isLastPage is true.
     */
    private JSONObject page(String type, Object... rows) {
        JSONObject p = new JSONObject();
        p.put("type", type);
        p.put("page", 0);
        p.put("isLastPage", true);
        p.put("startTime", DateTool.formatDate(new Date(), "yyyy-MM-dd HH:mm:ss"));
        JSONObject count = new JSONObject();
        count.put("football", 7);
        count.put("snooker", 2);
        // One count object serves both today and morning, so football reads 7 and snooker 2 under
        // each; grounder is empty, and the test expects the re count to read 0 after the last
        // page.
        p.put("title", new JSONObject(Map.of("today", count, "morning", count, "grounder", new JSONObject())));
        p.put("data", new JSONArray(List.of(rows)));
        return p;
    }

    /**
     * A minimal non-live match: gid as a string, home "H" + code, guest "C" + code, and the run's
     * shared start time.
     */
    private JSONObject row(int code, String league) {
        JSONObject r = new JSONObject();
        r.put("gid", String.valueOf(code));
        r.put("league", league);
        r.put("datetime", tomorrow);
        r.put("team_h", "H" + code);
        r.put("team_c", "C" + code);
        r.put("gnum_h", "1");
        r.put("gnum_c", "2");
        r.put("runningball", "false");
        return r;
    }

    /**
     * Scores stay strings so that a non-numeric full_c can be sent; half-time is fixed at 0:0 and
     * the datetime never changes.
     */
    private JSONObject result(int code, String full_h, String full_c) {
        JSONObject r = new JSONObject();
        r.put("gid", String.valueOf(code));
        r.put("datetime", "2026-12-01 20:00:00");
        r.put("game_result", new JSONObject(Map.of("full_h", full_h, "full_c", full_c, "hr_h", "0", "hr_c", "0")));
        return r;
    }

    /**
     * Ordered by mat_code, so index 0 is the smaller code, which is a because a is drawn first;
     * passing the same code twice, as in matches(34, a, a), reads a single match, and any codes
     * past the second are ignored.
     */
    private List<Map<String, Object>> matches(int type, int... codes) {
        return jdbc.queryForList("SELECT * FROM ty_matches WHERE type = ? AND mat_code IN (?, ?) ORDER BY mat_code", type, codes[0], codes[1]);
    }

    @Test
    public void pagesOfNineSportsWriteMatchesLeaguesTeamsAndCachesAndTheTitleCounts() throws Exception {
        for (int i = 0; i < SPORTS.length; i++) {
            // Two fresh codes with a < b, so rows.get(0) below is always match a.
            int a = ++gid, b = ++gid;
            String league = "L" + run + SPORTS[i];
            JSONObject first = row(a, league);
            // Only the football row carries odds on the first push; the other sports start with
            // bare rows.
            if (i == 0) {
                first.put("r", new JSONObject(Map.of("ior_MH", "1.9", "ior_MC", "1.8", "strong", "H", "ratio", "0.5",
                        "ior_RH", "0.95", "ior_RC", "0.85")));
            }
            service.dataAcquisition(page(SPORTS[i] + "_today_r", first, row(b, league)).toJSONString());
            List<Map<String, Object>> rows = matches(30 + i, a, b);
            assertEquals(SPORTS[i], 2, rows.size());
            assertEquals("H" + a, rows.get(0).get("hteam"));
            assertEquals("0", rows.get(0).get("archiving"));
            // One league row per sport type, even though both matches name it.
            assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM ty_league WHERE name = ? AND type = ?", Integer.class, league, 30 + i));
            // Home team of a and guest team of b, checked together: two rows means both sides were
            // created under this sport's type.
            assertEquals(2, (int) jdbc.queryForObject("SELECT COUNT(*) FROM ty_team WHERE name IN (?, ?) AND type = ?", Integer.class, "H" + a, "C" + b, 30 + i));
            if (i == 0) {
                Integer leagueId = jdbc.queryForObject("SELECT id FROM ty_league WHERE name = ? AND type = 30", Integer.class, league);
                // The football cache is keyed by league id, then by match id, each as a string.
                assertNotNull(GeZqDataCache.r_match.get(leagueId.toString()));
                // pushed again, the page keeps its matches and takes the new odds
                first.put("r", new JSONObject(new HashMap<>(first.getJSONObject("r"))).fluentPut("ior_MH", "2.1"));
                service.dataAcquisition(page(SPORTS[i] + "_today_r", first, row(b, league)).toJSONString());
                // Only ior_MH changed, from 1.9 to 2.1, so finding 2.1f among the stored home odds
                // shows the cached match took the second push.
                assertTrue(GeZqDataCache.r_match.get(leagueId.toString()).get(rows.get(0).get("id").toString()).getOddsStorage().getA_capot_h().values().contains(2.1f));
            }
            if (i == 1) { // basketball likewise: the cached match takes the odds of the page pushed again
                // Basketball odds travel under basketball_r and are added only on the second push.
                first.put("basketball_r", Map.of("ior_MH", "2.1", "ior_MC", "1.8"));
                service.dataAcquisition(page(SPORTS[i] + "_today_r", first, row(b, league)).toJSONString());
                // The basketball cache is searched by match id alone through getMatById, not by
                // league first.
                assertTrue(GeLmDataCache.getMatById(GeLmDataCache.r_match, rows.get(0).get("id").toString()).getOddsStorage().getA_capot_h().values().contains(2.1f));
            }
            if (i == 4) { // baseball likewise
                first.put("baseball_r", Map.of("ior_MH", "2.1", "ior_MC", "1.8"));
                service.dataAcquisition(page(SPORTS[i] + "_today_r", first, row(b, league)).toJSONString());
                // The baseball cache is keyed like football: league id, then match id.
                Integer leagueId = jdbc.queryForObject("SELECT id FROM ty_league WHERE name = ? AND type = 34", Integer.class, league);
                assertTrue(GeBqDataCache.r_match.get(leagueId.toString()).get(rows.get(0).get("id").toString()).getOddsStorage().getA_capot_h().values().contains(2.1f));
            }
        }
        // F4: the title counts of the last page
        assertEquals(7, (int) GeTyDataCache.matSum.getFt_today());
        // Snooker's morning count, 2, comes from the same count object pushed on every page.
        assertEquals(2, (int) GeTyDataCache.matSum.getSk_morning());
        assertEquals(0, (int) GeTyDataCache.matSum.getFt_re());
        // a page pushed again is not inserted twice; non-JSON and a missing type are dropped
        int a = gid - 1, b = gid;
        service.dataAcquisition(page("tabletennis_today_r", row(a, "L" + run + "tabletennis"), row(b, "L" + run + "tabletennis")).toJSONString());
        assertEquals(2, matches(38, a, b).size());
        // Neither bad input may throw; the test only needs the calls to return.
        service.dataAcquisition("not json");
        service.dataAcquisition("{\"page\":1}");
    }

    @Test
    public void resultsAwardUnclearedBetsOrGoToAutoSettlement() throws Exception {
        // The highest id before the test, so that rows settle inserts can be removed afterwards by
        // id > last.
        long last = jdbc.queryForObject("SELECT COALESCE(MAX(id), 0) FROM ty_base_setting", Long.class);
        // Current auto-settlement flags of football ("30") and basketball ("31"), written back in
        // the finally block.
        List<Map<String, Object>> saved = jdbc.queryForList("SELECT id, is_auto_settlement FROM ty_base_setting WHERE no IN ('30', '31')");
        try {
            results();
        } finally { // the sports' settings as they were
            saved.forEach(row -> jdbc.update("UPDATE ty_base_setting SET is_auto_settlement = ? WHERE id = ?", row.get("is_auto_settlement"), row.get("id")));
            // Removes only the setting rows that settle inserted during this run; rows that
            // existed before were updated back above.
            jdbc.update("DELETE FROM ty_base_setting WHERE no IN ('30', '31') AND id > ?", last);
            cacheLifetime();
        }
    }

    private void results() throws Exception {
        int a = ++gid, b = ++gid;
        service.dataAcquisition(page("basketball_today_r", row(a, "R" + run), row(b, "R" + run)).toJSONString());
        List<Map<String, Object>> mats = matches(31, a, b);
        for (Map<String, Object> m : mats) {
            // One uncleared bet per match, with bet_who '2'; the awards checked below come out
            // guest score first.
            jdbc.update("INSERT INTO bet_ty_noclearing_record (matches, valid, is_mix, game_play_id, bet_who) VALUES (?, true, '0', '3110010', '2')", m.get("id"));
        }
        // Auto settlement off for basketball, so results go straight to the uncleared bets rather
        // than to settlement.
        settle("31", false);
        // a ends 101:99 and b ends 88:90.
        JSONObject res = page("basketball_game_result", "null", result(a, "101", "99"), result(b, "88", "90")); // a literal "null" entry is skipped
        res.remove("title");
        // The busy key is the type followed by the page number, so page 9 makes
        // "basketball_game_result9".
        res.put("page", 9);
        // a page whose results are being handled (busy key) is dropped
        LockUtil.isDaqRun.put("basketball_game_result9", false);
        service.dataAcquisition(res.toJSONString());
        assertNull(matches(31, a, b).get(0).get("result_id"));
        // true lets the same page through on the next push.
        LockUtil.isDaqRun.put("basketball_game_result9", true);
        service.dataAcquisition(res.toJSONString());
        mats = matches(31, a, b);
        Map<String, Object> r = jdbc.queryForMap("SELECT * FROM ty_result WHERE id = ?", mats.get(0).get("result_id"));
        // full_c is stored as full_g, and the result takes the match's onlykey with code "system",
        // code_type "-1" and result_type "0".
        assertEquals(Arrays.asList(mats.get(0).get("id"), "101", "99", "system", "-1", "0", mats.get(0).get("onlykey")),
                Arrays.asList(r.get("mat_id"), r.get("full_h"), r.get("full_g"), r.get("code"), r.get("code_type"), r.get("result_type"), r.get("onlykey")));
        // awarded from the match's view, guest first for a guest bet
        assertEquals("99:101", jdbc.queryForObject("SELECT award_result FROM bet_ty_noclearing_record WHERE matches = ?", String.class, mats.get(0).get("id")));
        assertEquals("90:88", jdbc.queryForObject("SELECT award_result FROM bet_ty_noclearing_record WHERE matches = ?", String.class, mats.get(1).get("id")));

        // auto settlement: a postponed result raises a judgment alarm; data null is only logged
        int c = ++gid, d = ++gid;
        service.dataAcquisition(page("football_today_r", row(c, "R" + run), row(d, "R" + run)).toJSONString());
        settle("30", true);
        // Only c gets a result, and its guest score is the postponed marker; d stays without a
        // result.
        JSONObject auto = page("football_game_result", "null", result(c, "1", "延期"));
        auto.put("page", 7);
        service.dataAcquisition(auto.toJSONString());
        String onlykey = (String) matches(30, c, d).get(0).get("onlykey");
        // One alarm row for c's onlykey.
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM ty_result_alarm_msg WHERE onlykey = ?", Integer.class, onlykey));
        assertNull(matches(30, c, d).get(1).get("result_id"));
        // Without data the page must still return without throwing.
        auto.remove("data");
        service.dataAcquisition(auto.toJSONString());
    }

    @Test
    public void aResultAlreadyStoredDoesNotStopTheResultsAfterIt() throws Exception {
        int a = ++gid, b = ++gid;
        service.dataAcquisition(page("football_today_r", row(a, "D" + run), row(b, "D" + run)).toJSONString());
        // a's result row is there already (ty_result_ukey: onlykey, code), though the match does not point to it
        jdbc.update("INSERT INTO ty_result (onlykey, code) VALUES (?, 'system')", matches(30, a, b).get(0).get("onlykey"));
        service.dataAcquisition(page("football_game_result", result(a, "1", "0"), result(b, "2", "0")).toJSONString());
        // b, the result after a, is still stored and linked.
        assertNotNull(matches(30, a, b).get(1).get("result_id"));
    }

    @Test
    public void aRowWithABadStartTimeIsSkippedAndALiveRowWithoutRunningballKeepsItsScore() throws Exception {
        int a = ++gid, b = ++gid;
        JSONObject bad = row(a, "E" + run), live = row(b, "E" + run);
        // a's row is skipped, so the only stored row, rows.get(0), is b.
        bad.put("datetime", "not-a-date");
        live.remove("runningball");
        // The live score is nested under re; home score 2 must reach the cached match as hscore.
        live.put("re", Map.of("score_h", "2", "score_c", "1", "retimeset", "2H^12"));
        service.dataAcquisition(page("football_re", bad, live).toJSONString());
        List<Map<String, Object>> rows = matches(30, a, b);
        assertEquals(1, rows.size());
        Integer leagueId = jdbc.queryForObject("SELECT id FROM ty_league WHERE name = ? AND type = 30", Integer.class, "E" + run);
        assertEquals(2, (int) GeZqDataCache.re_match.get(leagueId.toString()).get(rows.get(0).get("id").toString()).getHscore());
    }

    @Test
    public void baseballMixOverUnderTakesBigFromPouc() throws Exception {
        int a = ++gid;
        JSONObject first = row(a, "B" + run);
        first.put("baseball_r", Map.of("ior_POUC", "0.9", "ior_POUH", "0.8", "ratio_o", "O7.5", "ratio_u", "U7.5"));
        // A p3 page fills the mix cache, not r_match.
        service.dataAcquisition(page("baseball_today_p3", first).toJSONString());
        // Same code twice reads the single match.
        Map<String, Object> m = matches(34, a, a).get(0);
        GeBaseball cached = GeBqDataCache.mix_match.get(m.get("league_id").toString()).get(m.get("id").toString());
        // ior_POUC 0.9 goes to the big (over) side and ior_POUH 0.8 to the small side.
        assertEquals(Arrays.asList("0.9", "0.8"), Arrays.asList(cached.getdIorOUH(), cached.getdIorOUC())); // as the r page: big from ior_OUC
    }

    private static void settle(String sport, boolean auto) {
        // Updates the sport's row and inserts one only when no row matched.
        if (jdbc.update("UPDATE ty_base_setting SET is_auto_settlement = ? WHERE no = ?", auto, sport) == 0) {
            jdbc.update("INSERT INTO ty_base_setting (no, is_auto_settlement) VALUES (?, ?)", sport, auto);
        }
        cacheLifetime();
    }

    @Test
    public void onTheShippedSettingsABadmintonPageIsListedAndItsResultAutoSettled() throws Exception {
        int a = ++gid;
        JSONObject first = row(a, "Y" + run);
        first.put("badminton_r", new JSONObject(Map.of("ior_MH", "1.85", "ior_MC", "1.95", "ratio_o", "O40.5", "ratio_u", "U40.5")));
        service.dataAcquisition(page("badminton_today_r", first).toJSONString());
        MatchesVo vo = new MatchesVo();
        vo.setLottery(36);
        // Play type 3610000 under lottery 36, the badminton type (30 + 6).
        vo.setType("3610000");
        vo.setGameRegionEnum(GameRegionEnum.TODAY);
        vo.setPageNo(1);
        vo = service(ITyYmMatService.class).queryMatchesInfo(vo);
        // The page just pushed must already appear in the TODAY listing read through
        // ITyYmMatService.
        assertTrue(vo.getYmInfo().stream().anyMatch(m -> m.getMatCode() == a));

        // The settings are not touched here, so the settlement relation checked below depends on
        // badminton's settings as shipped.
        JSONObject res = page("badminton_game_result", result(a, "2", "1"));
        res.remove("title");
        service.dataAcquisition(res.toJSONString());
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM ty_result_match_settlement_relation WHERE onlykey = ?",
                Integer.class, matches(36, a, a).get(0).get("onlykey")));
    }

    @Test
    public void championOddsBuildTheLeagueGroupTeamTree() throws Exception {
        JSONObject o = new JSONObject();
        o.put("league", "世界杯" + run);
        // The key here is datatime, not datetime.
        o.put("datatime", "2026-12-20 20:00");
        o.put("gid", "G" + run);
        o.put("group", "冠军");
        o.put("football_champion", new JSONArray(List.of(
                new JSONObject(Map.of("team", "A", "ior_WN", "3.5", "team_num", "1")),
                new JSONObject(Map.of("team", "B", "ior_WN", "5", "team_num", "2")))));
        JSONObject p = page("football_champion_game", o);
        p.remove("title");
        service.dataAcquisition(p.toJSONString());
        // The champion cache is keyed by sport type 30, then by level: "0" holds leagues and "2"
        // holds teams, keyed by gid + team_num.
        GeTyChampion league = GeTyDataCache.allChampion.get(30).get("0").get("shijiebei" + run); // keyed by the league's pinyin
        assertEquals("世界杯" + run, league.getTname());
        // The league's only child is the group, whose onlyKey is the row's gid.
        GeTyChampion group = league.getChilds().first();
        assertEquals("G" + run, group.getOnlyKey());
        assertEquals(2, group.getChilds().size());
        // compareTo ignores scale, so a stored 5 and a stored 5.0 both equal BigDecimal 5.
        assertEquals(0, GeTyDataCache.allChampion.get(30).get("2").get("G" + run + "2").getOdds().compareTo(new java.math.BigDecimal("5")));
        // pushed again in another order, each team keeps one entry, at its new place with its new odds
        o.put("football_champion", new JSONArray(List.of(Map.of("team", "B", "ior_WN", "4", "team_num", "2"), o.getJSONArray("football_champion").get(0))));
        service.dataAcquisition(p.toJSONString());
        // group was fetched before the second push, so these checks pass only if the cache updates
        // that same group object in place.
        assertEquals(2, group.getChilds().size());
        // B now comes first, with odds 4 instead of 5.
        assertEquals(0, group.getChilds().first().getOdds().compareTo(new java.math.BigDecimal("4")));
    }

    @Test
    public void announcementsMaintenanceAndPlayMaintenanceOfTheFeed() throws Exception {
        // The last six digits of run, used as the announcement's sorting value so the query can
        // find this run's row.
        int num = (int) (run % 1_000_000);
        JSONObject ann = new JSONObject(Map.of("type", "hg_announcement", "startTime", "2026-12-17 10:00:00",
                "data", new JSONArray(List.of(Map.of("title", "T" + run, "datetime", "26-12-17", "num", String.valueOf(num))))));
        service.dataAcquisition(ann.toJSONString());
        // Stored as an hg announcement for site 0, with content taken from the title.
        assertEquals("T" + run, jdbc.queryForObject("SELECT content FROM announcement WHERE ann_type = 'hg' AND site_id = '0' AND sorting = ?", String.class, num));
        service.dataAcquisition(new JSONObject(Map.of("type", "hg_announcement", "startTime", "2026-12-17 10:00:00", "data", new JSONArray(
                List.of(Map.of("title", "X" + run, "datetime", "not-a-date", "num", "1"))))).toJSONString()); // a bad date drops the batch
        assertEquals(0, (int) jdbc.queryForObject("SELECT COUNT(*) FROM announcement WHERE content = ?", Integer.class, "X" + run));

        // A fixed millisecond base plus 0 to 999 whole seconds from run, so each run writes its
        // own window; the end is one hour (3,600,000 ms) later.
        long start = 1_800_000_000_000L + run % 1000 * 1000;
        service.dataAcquisition(new JSONObject(Map.of("type", "sys_maintainTime", "startTime", "2026-12-17 10:00:00",
                "data", Map.of("startTime", start, "endTime", start + 3_600_000L))).toJSONString());
        // The window is read back as java.util.Date values built from the same milliseconds.
        assertEquals(1, (int) jdbc.queryForObject("SELECT COUNT(*) FROM sys_maintain WHERE site_id = 0 AND maintain_start_time = ? AND maintain_end_time = ?",
                Integer.class, new Date(start), new Date(start + 3_600_000L)));
    }

    @Test
    public void theObserverQueuesFeedResponsesForItsWorkers() throws Exception {
        int a = ++gid, b = ++gid;
        ApiResponse response = new ApiResponse();
        response.setStatus("0000");
        // The page JSON travels as the page entry of the response's results map.
        response.setResults(Collections.singletonMap("page", page("snooker_today_r", row(a, "O" + run), row(b, "O" + run)).toJSONString()));
        service(GameObserver.class).onMessage(response);
        // Polls every 100 ms for up to 100 rounds, about ten seconds, and stops as soon as both
        // rows exist.
        for (int i = 0; i < 100 && matches(37, a, b).size() < 2; i++) {
            Thread.sleep(100);
        }
        assertEquals(2, matches(37, a, b).size());
    }
}
