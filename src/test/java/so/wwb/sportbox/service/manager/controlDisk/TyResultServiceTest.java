/*
 * Tests how results are entered and changed, and how the player-centre cache shows them.
 * saveTyResultAndUpdateMatId links a new result to every match of its onlykey. It refuses a
 * repeated code and an unknown match, and it lets agents enter results only until a manual
 * settlement message exists. The second test shows or hides a manual result with updateTyResult
 * and playCenterShow, reads the per-type cache with getTyResultCacheToPlay, and refills it with
 * loadTyResultCache and loadTyResultToPlay. Operator log rows are counted per operation type: "1"
 * after an entry and "2" after an update.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;
import org.soul.model.security.privilege.po.SysUser;

import so.dw.sportbox.cache.tools.CentraCacheTool;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.betting.po.MatchesResultPo;

public class TyResultServiceTest extends SettlementTestData {

    private final ITyResultService service = service(ITyResultService.class);

    /**
     * The subsystem code picks the caller's role, "boss" or "agent".
     */
    private static SysUser user(String subsysCode) {
        SysUser user = new SysUser();
        user.setSubsysCode(subsysCode);
        user.setSiteId(0);
        return user;
    }

    /**
     * Counts operator log rows of one result and operation type.
     */
    private int logs(TyResult result, String operation) {
        return count("SELECT COUNT(*) FROM ty_result_operator_log WHERE result_id = ? AND operation_type = ?", result.getId(), operation);
    }

    @Test
    public void enteredResultsAreLinkedToTheirMatchesOnceAndAgentsStopAtBossSettlements() {
        String key = onlykey();
        TyMatches a = match(key, 30);
        TyMatches b = match(key, 30);

        // Entered with a's data, full-time score 1:0.
        TyResultVo vo = service.saveTyResultAndUpdateMatId(entry(a, "boss" + run, "0", "1", "0"), user("boss"));
        assertTrue(vo.isSuccess());
        TyResult saved = vo.getResult();
        // Match b shares a's onlykey but was never named, yet it now points at the new result with
        // result_type "1". Values are compared in the SELECT's column order.
        assertEquals(Arrays.asList(saved.getId(), "1"), Arrays.asList(jdbc.queryForMap(
                "SELECT result_id, result_type FROM ty_matches WHERE id = ?", b.getId()).values().toArray()));
        assertEquals(1, logs(saved, "1"));

        // the same code again; a match that does not exist
        vo = service.saveTyResultAndUpdateMatId(entry(a, "boss" + run, "0", "2", "0"), user("boss"));
        assertEquals(Arrays.asList(false, "该场比赛结果已经存在"), Arrays.asList(vo.isSuccess(), vo.getErrMsg()));
        TyMatches ghost = new TyMatches();
        ghost.setId(-1);
        ghost.setOnlykey(key);
        // Id -1 names no match, so the entry fails even with an unused code.
        assertFalse(service.saveTyResultAndUpdateMatId(entry(ghost, "x" + run, "0", "1", "1"), user("boss")).isSuccess());

        // an agent may enter its own result until the platform settles the match
        vo = service.saveTyResultAndUpdateMatId(entry(a, "ag" + run, "3", "1", "0"), user("agent"));
        assertTrue(vo.isSuccess());
        TyResult agents = vo.getResult();
        // A manual (source '1') settlement message for match a makes the match count as settled by
        // the platform.
        jdbc.update("INSERT INTO site_settlement_msg (site_id, match_id, onlykey, settlement_type, source) VALUES (1, ?, ?, '1', '1')", a.getId(), key);
        // After that, a new agent code is refused.
        assertFalse(service.saveTyResultAndUpdateMatId(entry(a, "ag2" + run, "3", "1", "0"), user("agent")).isSuccess());
        // The agent's own result is reset to audit status "0" before the update attempt.
        jdbc.update("UPDATE ty_result SET audit_status = '0' WHERE id = ?", agents.getId());
        TyResultVo change = entry(a, "ag" + run, "3", "5", "5");
        change.getResult().setId(agents.getId());
        change.getResult().setResultType("1");
        // The update is refused too, and the stored home score stays at 1.
        assertFalse(service.updateTyResult(change, user("agent")).isSuccess());
        assertEquals("1", jdbc.queryForObject("SELECT full_h FROM ty_result WHERE id = ?", String.class, agents.getId()));
        // With an empty list VO the query returns null.
        assertNull(service.queryTyResults(new so.wwb.sportbox.model.manager.match.vo.TyResultListVo()));
    }

    @Test
    public void theBossShowsOrHidesAResultInThePlayerCentreCache() {
        String key = onlykey();
        TyMatches a = match(key, 33);
        // Collected result (code type "-1", result type "0", score 1:1) and manual result (score
        // 2:1) for the same type 33 match. The match's result_id points at the collected one.
        TyResult collected = result(a, "system", "-1", "0", "1", "1");
        TyResult manual = result(a, "boss" + run, "0", "1", "2", "1");
        jdbc.update("UPDATE ty_matches SET result_id = ? WHERE id = ?", collected.getId(), a.getId());

        // the boss corrects the manual result and shows it
        TyResultVo vo = entry(a, "boss" + run, "0", "3", "1");
        vo.getResult().setId(manual.getId());
        vo.getResult().setResultType("1");
        vo.getResult().setAuditStatus("0");
        vo.getSearch().setMatId(a.getId());
        vo.getSearch().setPlayerConterShow("1");
        // Changes the manual score to 3:1. The search carries the match id and show flag "1", so
        // the update also shows the result.
        assertTrue(service.updateTyResult(vo, user("boss")).isSuccess());
        assertEquals(1, logs(manual, "2"));
        // The type's cache is keyed by the match code as a string, and it now shows the manual
        // score of 3.
        Map<String, Serializable> shown = service.getTyResultCacheToPlay("33");
        assertEquals("3", ((MatchesResultPo) shown.get(String.valueOf(a.getMatCode()))).getFullH());
        // Only the manual result has the show flag; the collected one stays null. Rows are ordered
        // by id.
        assertEquals(Arrays.asList(null, "1"), jdbc.queryForList("SELECT player_conter_show FROM ty_result WHERE mat_id = ? ORDER BY id",
                String.class, a.getId()));

        // hiding it puts the collected result back
        TyResultVo hide = new TyResultVo();
        hide.getSearch().setId(manual.getId());
        hide.getSearch().setMatId(a.getId());
        hide.getSearch().setPlayerConterShow("0");
        assertEquals(true, service.playCenterShow(hide).get("state"));
        MatchesResultPo back = (MatchesResultPo) service.getTyResultCacheToPlay("33").get(String.valueOf(a.getMatCode()));
        // The collected result's values are back in the cache: result type "0" and home score 1.
        assertEquals(Arrays.asList("0", "1"), Arrays.asList(back.getResultType(), back.getFullH()));
        // a match with only a manual result: hiding it drops it
        TyMatches b = match(onlykey(), 33);
        hide.getSearch().setId(result(b, "boss" + run, "0", "1", "4", "0").getId());
        hide.getSearch().setMatId(b.getId());
        hide.getSearch().setPlayerConterShow("1");
        assertEquals(true, service.playCenterShow(hide).get("state"));
        // Showing the only result of match b adds it to the cache, and hiding it removes the entry
        // entirely.
        assertTrue(service.getTyResultCacheToPlay("33").containsKey(String.valueOf(b.getMatCode())));
        hide.getSearch().setPlayerConterShow("0");
        assertEquals(true, service.playCenterShow(hide).get("state"));
        assertFalse(service.getTyResultCacheToPlay("33").containsKey(String.valueOf(b.getMatCode())));

        // the loads fill the central cache from the results of the last days
        assertTrue(service.loadTyResultCache().containsKey("initData"));
        MatchesResultPo cached = service(CentraCacheTool.class).getT(CentraCacheTool.DATA_KEY, "HG_TY_RESULT:" + a.getMatCode());
        // The central entry of a holds the collected result's home score, 1.
        assertEquals(Arrays.asList(key, "1"), Arrays.asList(cached.getOnlykey(), cached.getFullH()));
        TyResultVo load = new TyResultVo();
        load.setResult(new TyResult());
        load.getResult().setType(33);
        // The per-type load reports initDatas, and afterwards match a shows the collected home
        // score again.
        assertTrue(service.loadTyResultToPlay(load).containsKey("initDatas"));
        assertEquals(collected.getFullH(), ((MatchesResultPo) service.getTyResultCacheToPlay("33").get(String.valueOf(a.getMatCode()))).getFullH());
    }
}
