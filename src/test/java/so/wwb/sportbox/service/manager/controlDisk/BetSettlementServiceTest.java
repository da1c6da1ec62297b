/*
 * Exercises the four ways the settlement service queues per-site settlement messages: manual by
 * result code, agent, per play, and automatic from collected results. Each outcome is checked by
 * querying site_settlement_msg, ty_result_match_settlement_relation and ty_matches directly. Every
 * test builds its matches and results under fresh onlykeys from SettlementTestData, so rows from
 * earlier runs never enter the counts. Expected counts scale with sites(), the number of active
 * data sources, because manual, play and automatic settlement write one message per active site
 * and match. An MQ consumer may take messages at once, so the status and is_balance checks accept
 * both the pending value and the consumed value.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import so.wwb.sportbox.iservice.manager.controlDisk.IBetSettlementService;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultAlarmMsgService;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultExceptionService;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.enums.sys.SysDefaultEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.manager.settlement.po.TyResultAlarmMsg;
import so.wwb.sportbox.model.manager.settlement.po.TyResultException;
import so.wwb.sportbox.model.manager.settlement.vo.GamePlaySettlementVo;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultAlarmMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultExceptionListVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;

public class BetSettlementServiceTest extends SettlementTestData {

    /**
     * Result code under which the automatic test enters its collected results, so that
     * queryNotSettlementByType treats them as system results.
     */
    private static final String SYSTEM = SysDefaultEnum.SYSTEM_CODE.getCode();

    private final IBetSettlementService service = service(IBetSettlementService.class);

    /**
     * Ordered by id, so rows.get(0) is the first message written for the onlykey.
     */
    private List<Map<String, Object>> messages(String onlykey) {
        return jdbc.queryForList("SELECT * FROM site_settlement_msg WHERE onlykey = ? ORDER BY id", onlykey);
    }

    /**
     * Takes only the newest relation row (highest id), so after a resettlement it shows the latest
     * scores rather than the first ones.
     */
    private Map<String, Object> relation(String onlykey) {
        return jdbc.queryForMap("SELECT * FROM ty_result_match_settlement_relation WHERE onlykey = ? ORDER BY id DESC LIMIT 1", onlykey);
    }

    /**
     * Reads the flag from the table itself. In these tests "0" means unsettled, "2" settling and
     * "1" settled.
     */
    private String isBalance(TyMatches m) {
        return jdbc.queryForObject("SELECT is_balance FROM ty_matches WHERE id = ?", String.class, m.getId());
    }

    /**
     * The result carries only the match id, so the service has to find the stored result by match,
     * code and code type. The username becomes the producer of every message.
     */
    private TyResultVo request(Integer matId, String code, String codeType) {
        TyResultVo vo = new TyResultVo();
        vo.setResult(new TyResult());
        vo.getResult().setMatId(matId);
        vo.setCode(code);
        vo.setCodeType(codeType);
        SysUserExtend user = new SysUserExtend();
        user.setUsername("ops" + run);
        vo.setSysUserExtend(user);
        return vo;
    }

    @Test
    public void manualSettlementWritesAMessagePerSiteAndMatchAndResettlesOnlyChangedScores() {
        String key = onlykey();
        // Two matches under one onlykey: a settlement requested through a's id must also reach b.
        TyMatches a = match(key, 30);
        TyMatches b = match(key, 30);
        // Arguments after the code are code type "0", result type "1", and full-time scores 2 for
        // the home side and 1 for the guest side.
        TyResult r = result(a, "boss" + run, "0", "1", "2", "1");

        Map<String, Object> out = service.genSettlementMsg(request(a.getId(), r.getCode(), "0"));
        assertEquals(true, out.get("state"));
        assertEquals("加入结算列表成功", out.get("msg"));
        List<Map<String, Object>> rows = messages(key);
        // One message per site and match. For example, with 3 active sites the call writes 6 rows.
        assertEquals(2 * sites(), rows.size());
        assertEquals(new HashSet<>(Arrays.asList(a.getId(), b.getId())), new HashSet<>(jdbc.queryForList(
                "SELECT match_id FROM site_settlement_msg WHERE onlykey = ?", Integer.class, key)));
        for (Map<String, Object> row : rows) {
            // Each row must equal the first row's group_seq_num, so one call writes one group. A
            // first settlement is type "1" with source "1" and an unnumbered seq_num of -1, and it
            // copies full_h "2" from the result.
            assertEquals(Arrays.asList("1", "1", -1L, "ops" + run, "2", rows.get(0).get("group_seq_num")),
                    Arrays.asList(row.get("settlement_type"), row.get("source"), row.get("seq_num"),
                            row.get("producer"), row.get("full_h"), row.get("group_seq_num")));
            // pending, or already taken by the MQ consumer
            assertTrue(Arrays.asList("0", "1").contains(row.get("status")));
        }
        // The relation row records which result was settled, from which source, and with which
        // home score.
        assertEquals(Arrays.asList("1", r.getId(), "2"),
                Arrays.asList(relation(key).get("source"), relation(key).get("result_id"), relation(key).get("full_h")));
        // settling, or already settled by the MQ consumer
        assertTrue(Arrays.asList("1", "2").contains(isBalance(a)));
        assertTrue(Arrays.asList("1", "2").contains(isBalance(b)));

        // the same scores again: refused; changed scores: one numbered message per site and match
        out = service.genReSettlementMsg(request(a.getId(), r.getCode(), "0"));
        assertEquals(Arrays.asList(false, "该赛果已结算过"), Arrays.asList(out.get("state"), out.get("msg")));
        // Changing the stored home score from 2 to 3 makes the same request count as new scores.
        jdbc.update("UPDATE ty_result SET full_h = '3' WHERE id = ?", r.getId());
        out = service.genReSettlementMsg(request(a.getId(), r.getCode(), "0"));
        assertEquals(Arrays.asList(true, "加入重结列表成功"), Arrays.asList(out.get("state"), out.get("msg")));
        // Resettlement rows are type '2'. The set size equals the row count, so every seq_num is
        // distinct, and unlike first settlements each one is positive.
        List<Long> seqs = jdbc.queryForList("SELECT seq_num FROM site_settlement_msg WHERE onlykey = ? AND settlement_type = '2'", Long.class, key);
        assertEquals(2 * sites(), new HashSet<>(seqs).size());
        assertTrue(seqs.stream().allMatch(s -> s > 0));
        assertEquals("3", relation(key).get("full_h"));

        // no audited result of this code for the match
        out = service.genSettlementMsg(request(a.getId(), "nobody" + run, "0"));
        assertEquals(Arrays.asList(false, "无法找到指定赛果"), Arrays.asList(out.get("state"), out.get("msg")));
        // two audited collected results of one code for the match (one under another onlykey), none manual: none is chosen
        jdbc.update("UPDATE ty_result SET onlykey = ? WHERE id = ?", onlykey(), result(a, "feed" + run, "-1", "0", "1", "0").getId());
        result(a, "feed" + run, "-1", "0", "1", "0");
        // Both first settlement and resettlement give the same not-found reply as for an unknown
        // code.
        out = service.genSettlementMsg(request(a.getId(), "feed" + run, "-1"));
        assertEquals(Arrays.asList(false, "无法找到指定赛果"), Arrays.asList(out.get("state"), out.get("msg")));
        out = service.genReSettlementMsg(request(a.getId(), "feed" + run, "-1"));
        assertEquals(Arrays.asList(false, "无法找到指定赛果"), Arrays.asList(out.get("state"), out.get("msg")));
    }

    @Test
    public void agentSettlementWritesOneMessagePerMatchForTheAgentsSiteUnderTheOwningAgent() {
        String key = onlykey();
        // Matches of type 31. No settlement runs for them before the agent call.
        TyMatches a = match(key, 31);
        TyMatches b = match(key, 31);
        // Inserts the agent account (user_type '3') with its own code and owner code and gets its
        // id back through RETURNING.
        Integer agentId = jdbc.queryForObject("INSERT INTO sys_user_extend (code, owner_code, user_type) VALUES (?, ?, '3') RETURNING id",
                Integer.class, "ag" + run, "mc" + run);
        SysUserExtend sub = new SysUserExtend();
        // Sub-account of type "31" owned by the agent. Its own owner code "other" must not reach
        // the messages; merchant_code is expected to come from the agent row instead, while
        // site_id 7 and the producer come from the sub-account.
        sub.setUserType("31");
        sub.setOwnerId(agentId);
        sub.setCode("sub" + run);
        sub.setOwnerCode("other");
        sub.setSiteId(7);
        sub.setUsername("agentsub" + run);
        TyResultVo vo = new TyResultVo();
        // The result's code equals the agent's code, which is what agent_code in the messages
        // shows.
        vo.setResult(result(a, "ag" + run, "3", "1", "1", "1"));

        // Outcome is reported through vo.isSuccess() and vo.getErrMsg() instead of a returned map.
        service.genAgentSettlementMsg(vo, sub);
        assertTrue(vo.isSuccess());
        List<Map<String, Object>> rows = messages(key);
        // Exactly two rows, one per match and only for the sub-account's site, not one per active
        // site.
        assertEquals(2, rows.size());
        assertEquals(new HashSet<>(Arrays.asList(a.getId(), b.getId())),
                new HashSet<>(Arrays.asList(rows.get(0).get("match_id"), rows.get(1).get("match_id"))));
        for (Map<String, Object> row : rows) {
            // Source "2" marks agent settlement.
            assertEquals(Arrays.asList(7, "2", "ag" + run, "mc" + run, "agentsub" + run, rows.get(0).get("group_seq_num")),
                    Arrays.asList(row.get("site_id"), row.get("source"), row.get("agent_code"), row.get("merchant_code"),
                            row.get("producer"), row.get("group_seq_num")));
        }
        // The two messages of one agent call still carry different seq_nums.
        assertFalse(rows.get(0).get("seq_num").equals(rows.get(1).get("seq_num")));
        assertEquals(Arrays.asList("2", "ag" + run, "mc" + run),
                Arrays.asList(relation(key).get("source"), relation(key).get("agent_code"), relation(key).get("merchant_code")));
        // Unlike manual settlement, the match's flag stays unsettled.
        assertEquals("0", isBalance(a));

        // a result whose match does not exist
        vo.getResult().setOnlykey("missing" + run);
        service.genAgentSettlementMsg(vo, sub);
        assertEquals(Arrays.asList(false, "该赛事不存在或未开赛"), Arrays.asList(vo.isSuccess(), vo.getErrMsg()));
    }

    @Test
    public void playSettlementWritesNumberedMessagesOfThePlaysForTheUnescapedOnlykey() {
        // The key contains '&', so the escaped and unescaped forms differ.
        String key = onlykey() + "&x";
        TyMatches a = match(key, 32);
        TyResult r = new TyResult();
        r.setMatId(a.getId());
        // The request carries the HTML-escaped key, but the match and messages are found under the
        // raw key, so the service must unescape it.
        r.setOnlykey(key.replace("&", "&amp;"));
        r.setFullH("2");
        r.setFullG("0");
        GamePlaySettlementVo vo = new GamePlaySettlementVo();
        vo.setTyResult(r);
        // Bet window covering the last two hours.
        vo.setBetStartTime(new Date(System.currentTimeMillis() - 7_200_000L));
        vo.setBetEndTime(new Date());
        // Two plays given as one comma-separated string, which each message stores unchanged in
        // game_play_id.
        vo.setStrGamePlayIds("3,7");
        vo.setAllGamePlay("0");

        Map<String, Object> out = service.genSettlementMsgForGamePlay(vo);
        assertEquals(Arrays.asList(true, "加入玩法结算列表成功"), Arrays.asList(out.get("state"), out.get("msg")));
        List<Map<String, Object>> rows = messages(key);
        // One match, so one message per active site.
        assertEquals(sites(), rows.size());
        for (Map<String, Object> row : rows) {
            // Play settlement writes type "1" with source "3".
            assertEquals(Arrays.asList("1", "3", "3,7", "0", a.getId()), Arrays.asList(row.get("settlement_type"),
                    row.get("source"), row.get("game_play_id"), row.get("all_game_play"), row.get("match_id")));
            // Play messages are numbered, unlike the -1 of manual first settlements.
            assertTrue((Long) row.get("seq_num") > 0);
        }
        assertEquals("3", relation(key).get("source"));

        // Sets the escaped key again, so the resettlement gets the same input as the first call.
        vo.getTyResult().setOnlykey(key.replace("&", "&amp;"));
        out = service.genReSettlementMsgForGamePlay(vo);
        assertEquals(Arrays.asList(true, "加入玩法重结列表成功"), Arrays.asList(out.get("state"), out.get("msg")));
        // Resettlement adds one type '2' message per active site.
        assertEquals(sites(), count("SELECT COUNT(*) FROM site_settlement_msg WHERE onlykey = ? AND settlement_type = '2'", key));

        // An unknown key gives the same match-missing reply as agent settlement.
        vo.getTyResult().setOnlykey("missing" + run);
        out = service.genSettlementMsgForGamePlay(vo);
        assertEquals(Arrays.asList(false, "该赛事不存在或未开赛"), Arrays.asList(out.get("state"), out.get("msg")));
    }

    private void param(BossParamEnum param, String value) {
        // Writes the boss parameter row and then refreshes ParamTool, so the service reads the new
        // value instead of a cached one.
        jdbc.update("UPDATE sys_param SET param_value = ? WHERE id = ?", value, ParamTool.getSysParam(param).getId());
        ParamTool.refresh(param);
    }

    /**
     * Looks up alarms through the alarm service filtered by onlykey, not by raw SQL.
     */
    private List<TyResultAlarmMsg> alarms(String onlykey) {
        TyResultAlarmMsgListVo list = new TyResultAlarmMsgListVo();
        list.getSearch().setOnlykey(onlykey);
        return service(ITyResultAlarmMsgService.class).allSearch(list);
    }

    @Test
    public void autoSettlementSettlesCollectedResultsOnceAndAlarmsTheRest() {
        // Enables alarms with a frequency of 2. The repeated-score loop below expects the push
        // count to stop at that value.
        param(BossParamEnum.ALARM_INFORMATION_ENABLED, "true");
        param(BossParamEnum.ALARM_INFORMATION_FREQUENCY, "2");
        // Three keys: one with a valid collected result, one with an empty home score, and one
        // whose result has no match.
        String good = onlykey();
        String bad = onlykey();
        String lost = onlykey();
        TyMatches a = match(good, 37);
        result(a, SYSTEM, "-1", "0", "1", "0");
        // Empty full-time home score: this result is expected to raise an alarm instead of a
        // settlement.
        result(match(bad, 37), SYSTEM, "-1", "0", "", "0");
        TyMatches elsewhere = match(onlykey(), 37);
        // Result built for another match, then given the lost key. No match exists under that key,
        // so it should end up as an exception row.
        TyResult orphan = result(elsewhere, SYSTEM, "-1", "0", "4", "4");
        jdbc.update("UPDATE ty_result SET onlykey = ? WHERE id = ?", lost, orphan.getId());

        // Runs automatic settlement for unsettled results of type 37.
        service(ITyResultService.class).queryNotSettlementByType(37);
        List<Map<String, Object>> rows = messages(good);
        assertEquals(sites(), rows.size());
        // Automatic messages have source "0", and the producer is the system's display name.
        assertEquals(Arrays.asList("1", "0", "系统"),
                Arrays.asList(rows.get(0).get("settlement_type"), rows.get(0).get("source"), rows.get(0).get("producer")));
        assertEquals("0", relation(good).get("source"));
        assertTrue(Arrays.asList("1", "2").contains(isBalance(a)));
        // The incomplete result yields exactly one alarm, of type "1", and no settlement.
        assertEquals(Arrays.asList("1"), Arrays.asList(alarms(bad).stream().map(TyResultAlarmMsg::getAlarmType).toArray()));
        TyResultExceptionListVo exceptions = new TyResultExceptionListVo();
        exceptions.getSearch().setOnlykey(lost);
        List<TyResultException> lostRows = service(ITyResultExceptionService.class).allSearch(exceptions);
        assertEquals(1, lostRows.size());
        // The exception row carries a placeholder league name and status "0".
        assertEquals(Arrays.asList("未知的联赛", "0"), Arrays.asList(lostRows.get(0).getLeagueName(), lostRows.get(0).getStatus()));

        // settled once: a second run sends nothing more
        service(ITyResultService.class).queryNotSettlementByType(37);
        assertEquals(sites(), messages(good).size());

        // the feed later sends other scores: an inconsistency alarm, pushed at most twice, then a new version
        TyResult changed = new TyResult();
        changed.setOnlykey(good);
        changed.setMatId(a.getId());
        changed.setFullH("2");
        changed.setFullG("0");
        // Three identical runs with new home score 2, against the settled score of 1.
        for (int i = 0; i < 3; i++) {
            service.genAutoSettlementMsg(Arrays.asList(changed));
        }
        List<TyResultAlarmMsg> consistent = alarms(good);
        assertEquals(1, consistent.size());
        // One alarm of type "2" at version 1. Its times stopped at 2, matching the frequency,
        // although three runs were made.
        assertEquals(Arrays.asList("2", 1, 2, 2), Arrays.asList(consistent.get(0).getAlarmType(),
                consistent.get(0).getVersion(), consistent.get(0).getFrequency(), consistent.get(0).getTimes()));
        changed.setFullH("5");
        // Another score again opens a second alarm version, and still no further settlement
        // messages are written.
        service.genAutoSettlementMsg(Arrays.asList(changed));
        assertEquals(2, alarms(good).size());
        assertEquals(sites(), messages(good).size());
    }
}
