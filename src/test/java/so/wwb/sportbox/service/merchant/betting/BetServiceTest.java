/*
 * Drives IBetService.bet end to end through the bet helper, which wraps a BetInfoVo in a Betting.
 * The constructor builds state that every test shares: boss parameters, a four-level account
 * chain, a wallet and pay score, a quota group bound to the agent, reloaded caches, and the
 * player's SportCommonContext. Each test then stores matches in ty_matches, caches feed pages, and
 * places bets. It checks the returned status against BetErrorEnum translations, the wallet balance
 * and the rows written. Asynchronous effects are read by polling with sleeps: the large-bet record
 * and live confirmation.
 */
package so.wwb.sportbox.service.merchant.betting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import so.wwb.sportbox.context.SportCommonContext;
import so.wwb.sportbox.context.SportContextParam;
import so.wwb.sportbox.iservice.merchant.betting.IBetService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.TerminalEnum;
import so.wwb.sportbox.model.enums.common.ModeEnum;
import so.wwb.sportbox.model.enums.game.GameCategoryEnum;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.enums.game.PlateEnum;
import so.wwb.sportbox.model.enums.match.BetErrorEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.Betting;
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;
import so.wwb.sportbox.model.merchant.betting.po.GeZqOdds;
import so.wwb.sportbox.model.merchant.betting.po.SportsVo;
import so.wwb.sportbox.service.merchant.game.FeedCacheTestData;

/**
 * Early-market tennis bets (match winner 3210010, parlay 3240000), football bets (1x2 3010011, parlay 3070000), live
 * basketball (3120040) and volleyball handicap (3320010) bets and a basketball handicap bet (3110010) by a player of a
 * fresh shareholder/merchant/agent chain with a wallet of 1000, a quota group (single: 10..500, parlay: 10..300) and
 * the site's pay score.
 */
public class BetServiceTest extends FeedCacheTestData {

    /**
     * Looked up once for each test instance from the inherited service lookup.
     */
    private final IBetService service = service(IBetService.class);
    /**
     * Codes include run, so different values of run give different shareholder, merchant and agent
     * codes.
     */
    private final String s = "S" + run, m = "M" + run, a = "A" + run;
    /**
     * For a non-negative run this gives a site id from 700000 to 799999; for example, run
     * 123456789 gives 56789 + 700000 = 756789.
     */
    private final int site = (int) (run % 100_000) + 700_000;
    /**
     * users only counts accounts created by user(), so every username made within one instance
     * differs.
     */
    private int agent, player, league, users;

    /**
     * JUnit 4 creates a new instance for each test method, so this whole setup runs again before
     * every test.
     */
    public BetServiceTest() {
        setParam(BossParamEnum.SETTING_ODDS_VALID_TIME_FUTURE, "600");
        setParam(BossParamEnum.SETTING_ODDS_WAIT_TIME_FUTURE, "1");
        setParam(BossParamEnum.GAME_CLOSE_BET_TODAY, "60");
        // 250 is the threshold the 300 bet in singleBetIsStoredAndTheChecksRefuse crosses, which
        // sends it to review and creates a large_instant_bet row.
        setParam(BossParamEnum.BET_LARGE_AMOUNT, "250");
        // The chain is shareholder (type 1), merchant (2, owned by the shareholder), agent (3,
        // owned by the merchant) and player (4, owned by the agent). Each owner id is the previous
        // call's generated id, so the order is fixed.
        int shareholder = user("1", "B" + run, s, site, null);
        int merchant = user("2", s, m, site, shareholder);
        agent = user("3", m, a, site, merchant);
        player = user("4", m, a, site, agent);
        // Every balance assertion starts from this 1000.
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 1000)", player);
        jdbc.update("INSERT INTO pay_score (site_id, total_score, use_score, demo_total_score, demo_use_score) VALUES (?, 100000, 0, 0, 0)", site);
        // RETURNING id hands back the generated group id, which the agent link and the quota rows
        // both use.
        int group = jdbc.queryForObject("INSERT INTO game_group (name, group_type, status) VALUES (?, '1', '1') RETURNING id", Integer.class, "Q" + run);
        // The group is linked to the agent, not the player. The player's limits therefore come
        // through the agent, and playersOfOneGroupEachGetTheirOwnQuota relies on this.
        jdbc.update("INSERT INTO sys_user_game_relation (sys_user_id, group_id, group_type) VALUES (?, ?, '1')", agent, group);
        // Each row gives min bet, max bet, max per item and max award for one play. The tests rely
        // on single plays at 10..500 with item limit 800, and the parlay codes 3240000 and 3070000
        // at 10..300.
        jdbc.update("INSERT INTO game_play_quota_n (game_group_id, game_play_id, min_bet, max_bet, max_item_bet, max_award) VALUES (?, '3210010', 10, 500, 800, 2000), (?, '3240000', 10, 300, 300, 5000)"
                + ", (?, '3010011', 10, 500, 800, 2000), (?, '3070000', 10, 300, 300, 5000), (?, '3120040', 10, 500, 800, 2000), (?, '3110010', 10, 500, 800, 2000), (?, '3320010', 10, 500, 800, 2000)"
                + ", (?, '3010012', 10, 500, 800, 2000)", group, group, group, group, group, group, group, group);
        cacheLifetime(); // the cached accounts and settings are loaded again with these rows
        // The service takes the player from this context. playersOfOneGroupEachGetTheirOwnQuota
        // switches players by changing the user id on it.
        SportContextParam ctx = new SportContextParam();
        ctx.setUserId(player);
        ctx.setSiteId(site);
        ctx.setUserOwnerId(agent);
        ctx.setSiteUserId(merchant);
        ctx.setSiteUserCode(m);
        ctx.setSiteUserOwnerCode(s);
        ctx.setUserMode(ModeEnum.LIVE);
        ctx.setTerminal(TerminalEnum.PC);
        ctx.setDomain("bet.example.com");
        SportCommonContext.set(ctx);
        // Type 32 is also the type match() stores tennis matches under, so their league ids agree.
        league = league(32, null);
    }

    /**
     * Writes the parameter row, then refreshes ParamTool for that parameter. Without the refresh,
     * the new value would not be picked up; refreshing before the update would reload the old
     * value.
     */
    private void setParam(BossParamEnum p, String value) {
        jdbc.update("UPDATE sys_param SET param_value = ? WHERE param_type = ? AND param_code = ?", value, p.getType(), p.getCode());
        ParamTool.refresh(p);
    }

    /** An account (status normal, live mode). */
    private int user(String type, String ownerCode, String code, int site, Integer ownerId) {
        return jdbc.queryForObject("INSERT INTO sys_user_extend (owner_id, owner_code, code, site_id, user_type, username, status, mode)"
                + " VALUES (?, ?, ?, ?, ?, ?, '1', 'live') RETURNING id", Integer.class, ownerId, ownerCode, code, site, type, "u" + type + run + "_" + ++users);
    }

    /** An early-market tennis match (in ty_matches and on the feed pages) with winner odds home 1.9 / away 2.0. */
    private GeTennis match(Date start, Date oddsTime) {
        GeTennis t = stored(new GeTennis(), 32, league, start);
        // The odds time is what staleOddsAskTheFeedAndTimeOut sets an hour in the past to make the
        // odds out of date.
        t.setCreateDateTime(oddsTime);
        t.setdIorMH("1.9");
        t.setdIorMC("2.0");
        return t;
    }

    /** A match of the sport in the league, starting then, also in ty_matches. */
    private <T extends SportsVo> T stored(T mat, int type, int league, Date start) {
        match(mat, type, league, 1, 1).setStartTime(start);
        // The row reuses the feed object's id and onlykey with live_status '0', so the bet's match
        // id finds it in ty_matches. The start time comes from the argument.
        jdbc.update("INSERT INTO ty_matches (id, type, onlykey, league_id, hteam, gteam, start_time, live_status) VALUES (?, ?, ?, ?, ?, ?, ?, '0')",
                mat.getId(), type, mat.getOnlykey(), league, mat.getHteam(), mat.getGteam(), new Timestamp(start.getTime()));
        return mat;
    }

    /**
     * Defaults to a European-plate, early-market tennis winner bet on page "1"; callers override
     * what differs.
     */
    private BetInfoVo info(SportsVo t, IsMixEnum mix, String who, String odds, float money) {
        BetInfoVo info = new BetInfoVo();
        info.setBetType("3210010");
        info.setBetWho(who);
        info.setBetOdds(odds);
        // The shown odds are parsed from the odds string, so a mismatch exists only where a test
        // sets them, as the Malaysian and volleyball tests do.
        info.setShowOdds(Float.valueOf(odds));
        info.setMoney(money);
        // A parlay's main bet has no match. Its league then falls back to the tennis league made
        // in the constructor.
        info.setMatches(t == null ? null : String.valueOf(t.getId()));
        info.setLeague(String.valueOf(t == null ? league : t.getLeagueId()));
        info.setPage("1");
        info.setPlate(PlateEnum.EUROPE);
        info.setIsMix(mix);
        info.setGameCategoryEnum(GameCategoryEnum.TYWQ);
        info.setGameRegion(GameRegionEnum.FUTURE);
        return info;
    }

    private Object bet(BetInfoVo info) {
        Betting betting = new Betting();
        betting.setMatchType(info.getGameCategoryEnum());
        // Only the main bet of a parlay sets the mix flag; single bets and legs leave it false.
        betting.setMix(info.getIsMix() == IsMixEnum.MIX_MAIN);
        return service.bet(betting, info);
    }

    /** The bet as a football 1x2 bet (3010011). */
    private static BetInfoVo zq(BetInfoVo info) {
        info.setBetType("3010011");
        info.setGameCategoryEnum(GameCategoryEnum.TYZQ);
        return info;
    }

    /** The feed's "O" lists of the matches: 1x2 home (3010011, side 0) at 1.9, in the group of the parlay code. */
    private static HashMap<String, Object> odds(String mix, GeFootball... mats) {
        // Maps each match id to its play lists under "3010000" plus the mix code. For example, mix
        // "0" gives the key "30100000", which the Malaysian test reads back to add handicap odds.
        HashMap<String, Object> o = new HashMap<>();
        for (GeFootball f : mats) {
            GeZqOdds odds = new GeZqOdds();
            odds.setBetType(3010011);
            odds.setWhoOdds("0");
            odds.setOdds(1.9f);
            odds.setIsMix(mix);
            odds.setCreateDateTime(new Date());
            // Map.of gives an immutable map, so the copy is taken into a HashMap.
            o.put(String.valueOf(f.getId()), new HashMap<>(Map.of("3010000" + mix, new Vector<>(List.of(odds)))));
        }
        return o;
    }

    @SuppressWarnings("unchecked")
    private static BetInfoVo first(Object res) {
        // bet returns an untyped result. The tests treat it as a list of BetInfoVo and read the
        // first entry.
        return ((List<BetInfoVo>) res).get(0);
    }

    private double balance() {
        return jdbc.queryForObject("SELECT balance FROM user_wallet WHERE id = ?", Double.class, player);
    }

    @Test
    public void singleBetIsStoredAndTheChecksRefuse() throws InterruptedException {
        // A day in milliseconds.
        long day = 86_400_000L;
        GeTennis t = match(new Date(System.currentTimeMillis() + day), new Date());
        // Started an hour ago, so today's closing check refuses bets on it.
        GeTennis started = match(new Date(System.currentTimeMillis() - 3_600_000L), new Date());
        page("32:2:11", t, started);

        // 600 is over the single max of 500.
        assertEquals(BetErrorEnum.OUT_OF_MAX_BET.getTrans(), first(bet(info(t, IsMixEnum.SINGLE, "0", "1.9", 600))).getBetStatus());
        // 5 is under the single min of 10.
        assertEquals(BetErrorEnum.OUT_OF_MIN_BET.getTrans(), first(bet(info(t, IsMixEnum.SINGLE, "0", "1.9", 5))).getBetStatus());
        BetInfoVo ok = first(bet(info(t, IsMixEnum.SINGLE, "0", "1.9", 300)));
        assertEquals(BetErrorEnum.BET_SUCCESS.getTrans(), ok.getBetStatus());
        // 1000 − 300 leaves 700, both in the reply and in the wallet row.
        assertEquals("700.00", ok.getBalance());
        assertEquals(700d, balance(), 0);
        Map<String, Object> row = jdbc.queryForMap("SELECT * FROM bet_ty_noclearing_record_search WHERE bill_no = ?", ok.getBetCode());
        assertEquals(t.getId(), row.get("matches"));
        assertEquals(1.9, ((Number) row.get("odds")).doubleValue(), 1e-6);
        assertEquals("0", row.get("is_mix"));
        assertEquals(0, row.get("confirm_status")); // 300 >= the large-bet amount 250: to be reviewed (sent over MQ)
        // The large-bet row is written asynchronously, so this polls up to 40 times with 50 ms
        // pauses, about 2 seconds.
        for (int i = 0; i < 40 && jdbc.queryForObject("SELECT COUNT(*) FROM large_instant_bet WHERE bill_no = ?", Integer.class, ok.getBetCode()) == 0; i++) {
            Thread.sleep(50);
        }
        // The limit recorded is BET_LARGE_AMOUNT, 250.
        assertEquals(250d, jdbc.queryForObject("SELECT limit_amount FROM large_instant_bet WHERE bill_no = ?", Double.class, ok.getBetCode()), 0);
        // The wallet transaction has the bill number and takes off the full 300.
        assertEquals(-300d, jdbc.queryForObject("SELECT amount FROM auth_transaction WHERE transaction_no = ?", Double.class, ok.getBetCode()), 0);

        // 1.8 is shown while the page holds 1.9, so the bet is refused with change info 1.
        BetInfoVo changed = first(bet(info(t, IsMixEnum.SINGLE, "0", "1.8", 100)));
        assertEquals(BetErrorEnum.ODDS_CHANGE.getTrans(), changed.getBetStatus());
        assertEquals(Integer.valueOf(1), changed.getChangeInfo());
        // 800 is both over the 700 balance and over the max bet of 500. The expected OUT_OF_MONEY
        // shows the balance check runs before the max-bet check.
        assertEquals(BetErrorEnum.OUT_OF_MONEY.getTrans(), first(bet(info(t, IsMixEnum.SINGLE, "0", "1.9", 800))).getBetStatus());
        // 300 already on the play and match: 300 + 550 passes no single limit but exceeds the item limit 800
        assertEquals(BetErrorEnum.OUT_OF_MAX_ITEM_BET.getTrans(), first(bet(info(t, IsMixEnum.SINGLE, "0", "1.9", 550))).getBetStatus());
        assertEquals(BetErrorEnum.TODAY_TO_CLOSE.getTrans(), first(bet(info(started, IsMixEnum.SINGLE, "0", "1.9", 100))).getBetStatus());
        BetInfoVo unknown = info(t, IsMixEnum.SINGLE, "0", "1.9", 100);
        // No match has id -1.
        unknown.setMatches("-1");
        assertEquals(BetErrorEnum.MATCH_NOT_EXIST.getTrans(), first(bet(unknown)).getBetStatus());
        // None of the refused bets changed the balance.
        assertEquals(700d, balance(), 0);
    }

    @Test
    public void parlayStoresTheMainBetAndItsLegs() {
        long day = 86_400_000L;
        GeTennis t1 = match(new Date(System.currentTimeMillis() + day), new Date());
        GeTennis t2 = match(new Date(System.currentTimeMillis() + day), new Date());
        page("32:2:16", t1, t2);

        // The main bet has no match or side, odds "1" and a stake of 100; the legs carry the
        // matches.
        BetInfoVo main = info(null, IsMixEnum.MIX_MAIN, null, "1", 100);
        main.setBetType("3240000");
        main.setInfos(new ArrayList<>(List.of(info(t1, IsMixEnum.MIX_CHILD, "0", "1.9", 100), info(t2, IsMixEnum.MIX_CHILD, "1", "2.0", 100))));
        @SuppressWarnings("unchecked")
        List<BetInfoVo> legs = (List<BetInfoVo>) bet(main);
        assertEquals(2, legs.size());
        for (BetInfoVo leg : legs) {
            assertEquals("1", leg.getIsWin());
            assertEquals(main.getBetCode(), leg.getBetCode());
        }
        assertEquals("下注成功!", legs.get(1).getBetStatus()); // the first leg carries the main bet's status, null on success
        // Only the main stake of 100 is taken, leaving 900.
        assertEquals(900d, balance(), 0);
        Map<String, Object> parent = jdbc.queryForMap("SELECT * FROM bet_ty_noclearing_record WHERE bill_no = ?", main.getBetCode());
        assertEquals("1", parent.get("is_mix"));
        // The parent's odds are the product of the legs: 1.9 × 2.0 = 3.8.
        assertEquals(3.8, ((Number) parent.get("odds")).doubleValue(), 1e-6);
        assertEquals(2, parent.get("child_num"));
        // Each leg is stored as its own record with is_mix '2', linked to the main bet by
        // parent_bill_no.
        assertEquals(2, jdbc.queryForObject("SELECT COUNT(*) FROM bet_ty_noclearing_record WHERE parent_bill_no = ? AND is_mix = '2'",
                Integer.class, main.getBetCode()).intValue());

        BetInfoVo twice = info(null, IsMixEnum.MIX_MAIN, null, "1", 100);
        twice.setBetType("3240000");
        // Both legs are on t1, so the parlay is refused as repeated and the balance stays at 900.
        twice.setInfos(new ArrayList<>(List.of(info(t1, IsMixEnum.MIX_CHILD, "0", "1.9", 100), info(t1, IsMixEnum.MIX_CHILD, "1", "2.0", 100))));
        assertEquals(BetErrorEnum.MIX_REPEAT.getTrans(), first(bet(twice)).getBetStatus());
        assertEquals(900d, balance(), 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void footballSingleAndParlayReadTheFeedsOddsLists() {
        // Type 30 is the sport the football matches and odds use.
        int lea = league(30, null);
        Date start = new Date(System.currentTimeMillis() + 86_400_000L);
        GeFootball f1 = stored(new GeFootball(), 30, lea, start), f2 = stored(new GeFootball(), 30, lea, start);
        // The single page takes odds with mix "0" and the parlay page (16) odds with mix "1",
        // matching the groups odds() builds.
        cache.cacheData("30:2:11:01:0", new HashMap<>(Map.of("F", leagues(f1, f2), "O", odds("0", f1, f2))));
        cache.cacheData("30:2:16:01:0", new HashMap<>(Map.of("F", leagues(f1, f2), "O", odds("1", f1, f2))));

        assertEquals(BetErrorEnum.BET_SUCCESS.getTrans(), first(bet(zq(info(f1, IsMixEnum.SINGLE, "0", "1.9", 100)))).getBetStatus());
        BetInfoVo main = zq(info(null, IsMixEnum.MIX_MAIN, null, "1", 100));
        main.setBetType("3070000");
        main.setInfos(new ArrayList<>(List.of(zq(info(f1, IsMixEnum.MIX_CHILD, "0", "1.9", 100)), zq(info(f2, IsMixEnum.MIX_CHILD, "0", "1.9", 100)))));
        assertEquals("下注成功!", ((List<BetInfoVo>) bet(main)).get(1).getBetStatus());
        // The single (100) and the parlay (100) leave 800.
        assertEquals(800d, balance(), 0);
        // 1.9 × 1.9 = 3.61 for the two football legs.
        assertEquals(3.61, jdbc.queryForObject("SELECT odds FROM bet_ty_noclearing_record WHERE bill_no = ?", Double.class, main.getBetCode()), 1e-6);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aMalaysianHandicapAtNegativeOddsCostsTheOddsTimesTheStake() {
        GeFootball f = stored(new GeFootball(), 30, league(30, null), new Date(System.currentTimeMillis() + 86_400_000L));
        HashMap<String, Object> o = odds("0", f);
        // Adds the handicap odds to the same "30100000" list that odds("0", f) made for the 1x2
        // line.
        Vector<GeZqOdds> list = ((Map<String, Vector<GeZqOdds>>) o.get(String.valueOf(f.getId()))).get("30100000");
        for (String who : List.of("0", "1")) { // handicap home 1.9 (Malaysian -0.53) and away 2.0
            GeZqOdds h = new GeZqOdds();
            h.setBetType(3010012);
            h.setWhoOdds(who);
            h.setOdds("0".equals(who) ? 1.9f : 2.0f);
            h.setIsMix("0");
            h.setCreateDateTime(new Date());
            list.add(h);
        }
        cache.cacheData("30:2:11:01:0", new HashMap<>(Map.of("F", leagues(f), "O", o)));

        BetInfoVo info = zq(info(f, IsMixEnum.SINGLE, "0", "1.9", 100));
        info.setBetType("3010012");
        info.setPlate(PlateEnum.MALAYSIA);
        // The bet is shown at Malaysian −0.53 while the feed holds European 1.9.
        info.setShowOdds(-0.53f);
        assertEquals(BetErrorEnum.BET_SUCCESS.getTrans(), first(bet(info)).getBetStatus());
        // At negative Malaysian odds the debit is the odds times the stake: 0.53 × 100 = 53,
        // leaving 947.
        assertEquals(947d, balance(), 0);
    }

    @Test
    public void aLiveBetIsConfirmedByItselfAfterTheConfirmationTime() throws InterruptedException {
        // A short confirmation time lets the pending live bet be confirmed while the loop below is
        // still polling.
        setParam(BossParamEnum.LIVE_CONFIRM_TIME, "1");
        setParam(BossParamEnum.SETTING_ODDS_VALID_TIME_LIVE, "600");
        setParam(BossParamEnum.SETTING_ODDS_WAIT_TIME_LIVE, "1");
        // Starting now marks the match live. It is cached under the live page key "31:0:00:01:0".
        GeBasketball b = stored(new GeBasketball(), 31, league(31, null), new Date());
        b.setHscore(50);
        b.setGscore(48);
        b.setCapot_h(1.8f);
        cache.cacheData("31:0:00:01:0", new HashMap<>(Map.of("F", leagues(b))));
        BetInfoVo info = info(b, IsMixEnum.SINGLE, "0", "1.8", 100);
        info.setBetType("3120040");
        info.setBetDetail("独赢"); // a play without a line: the feed's current line is null
        info.setGameCategoryEnum(GameCategoryEnum.TYLM);
        info.setGameRegion(GameRegionEnum.LIVE);
        // The score sent with the bet equals the feed's 50:48.
        info.setHs(50);
        info.setGs(48);
        String bill = first(bet(info)).getBetCode();

        // Returns the status and the match's bill count as one string, for example "1 1".
        String sql = "SELECT concat(r.status, ' ', (SELECT bill_count FROM count_matches_bill WHERE site_id = ? AND matches_id = r.matches))"
                + " FROM bet_ty_noclearing_record r WHERE bill_no = ?";
        // Polls up to 60 times, 100 ms apart, while the status still begins with "4".
        for (int i = 0; i < 60 && jdbc.queryForObject(sql, String.class, site, bill).startsWith("4"); i++) {
            Thread.sleep(100);
        }
        assertEquals("1 1", jdbc.queryForObject(sql, String.class, site, bill)); // confirmed over MQ, counted once on the match
        // Only the 100 stake is taken, leaving 900.
        assertEquals(900d, balance(), 0);
    }

    @Test
    public void aBasketballHandicapWithoutItsSideFlagHasNoOdds() {
        GeBasketball b = stored(new GeBasketball(), 31, league(31, null), new Date(System.currentTimeMillis() + 86_400_000L));
        // Only the over/under fields are filled, at 1.9 and 210.5.
        b.setD_num(1.9f);
        b.setDq_num("210.5");
        b.setX_num(1.9f);
        b.setXq_num("210.5");
        page("31:2:11", b);
        BetInfoVo info = info(b, IsMixEnum.SINGLE, "0", "1.9", 100);
        info.setBetType("3110010");
        info.setBetDetail("210.5");
        info.setGameCategoryEnum(GameCategoryEnum.TYLM);
        BetInfoVo res = first(bet(info)); // not priced at the over/under odds
        // The bet finds no odds and is refused with change info 3, and the balance stays at 1000.
        assertEquals(BetErrorEnum.CON_TIMEOUT.getTrans(), res.getBetStatus());
        assertEquals(Integer.valueOf(3), res.getChangeInfo());
        assertEquals(1000d, balance(), 0);
    }

    @Test
    public void aLiveVolleyballHandicapBetIsConfirmedAtItsConvertedOdds() throws InterruptedException {
        setParam(BossParamEnum.LIVE_CONFIRM_TIME, "1");
        setParam(BossParamEnum.SETTING_ODDS_VALID_TIME_LIVE, "600");
        setParam(BossParamEnum.SETTING_ODDS_WAIT_TIME_LIVE, "1");
        GeVolleyball v = stored(new GeVolleyball(), 33, league(33, null), new Date());
        v.setHscore(10);
        v.setGscore(8);
        // Home gives 1.5 with 0.9 on both sides, so the line matches the bet detail "1.5".
        v.setdStrong("H");
        v.setdRatio("1.5");
        v.setdIorRH("0.9");
        v.setdIorRC("0.9");
        cache.cacheData("33:0:00:01:0", new HashMap<>(Map.of("F", leagues(v))));
        BetInfoVo info = info(v, IsMixEnum.SINGLE, "0", "0.9", 100);
        info.setShowOdds(1.9f); // 0.9 against 0.9 shown on the European plate
        info.setBetDetail("1.5");
        info.setAutoAccept(true); // lower live odds would be written into the bet's content
        info.setBetType("3320010");
        info.setGameCategoryEnum(GameCategoryEnum.TYPQ);
        info.setGameRegion(GameRegionEnum.LIVE);
        info.setHs(10);
        info.setGs(8);
        String bill = first(bet(info)).getBetCode();

        String sql = "SELECT concat(r.status, ' ', (SELECT bill_count FROM count_matches_bill WHERE site_id = ? AND matches_id = r.matches))"
                + " FROM bet_ty_noclearing_record r WHERE bill_no = ?";
        // Same polling as in the basketball live test.
        for (int i = 0; i < 60 && jdbc.queryForObject(sql, String.class, site, bill).startsWith("4"); i++) {
            Thread.sleep(100);
        }
        // Confirmed and counted once on the match.
        assertEquals("1 1", jdbc.queryForObject(sql, String.class, site, bill));
        // the live odds are converted as at the bet (1.9), not read raw (0.9) as lower odds
        assertEquals("1.9", jdbc.queryForObject("SELECT bet_content::json->>'odds' FROM bet_ty_noclearing_record WHERE bill_no = ?", String.class, bill));
    }

    @Test
    public void playersOfOneGroupEachGetTheirOwnQuota() {
        GeTennis t = match(new Date(System.currentTimeMillis() + 86_400_000L), new Date());
        page("32:2:11", t);
        int own = user("4", m, a, site, agent); // own quota on the play: 20..300, the group's: 10..500
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 1000)", own);
        // Here the user id column is given as a string.
        jdbc.update("INSERT INTO user_play_quota (user_id, site_id, game_play_id, min_bet, max_bet, max_item_bet, max_award) VALUES (?, ?, '3210010', 20, 300, 800, 2000)",
                String.valueOf(own), site);
        SportCommonContext.get().setUserId(own);
        // 400 is over the player's own max of 300, though within the group's 500.
        assertEquals(BetErrorEnum.OUT_OF_MAX_BET.getTrans(), first(bet(info(t, IsMixEnum.SINGLE, "0", "1.9", 400))).getBetStatus());
        // Switches the context back. The group's player can stake 400.
        SportCommonContext.get().setUserId(player);
        assertEquals(BetErrorEnum.BET_SUCCESS.getTrans(), first(bet(info(t, IsMixEnum.SINGLE, "0", "1.9", 400))).getBetStatus());
    }

    @Test
    public void staleOddsAskTheFeedAndTimeOut() {
        // Odds created an hour ago are older than the valid time set in the constructor, so the
        // service asks the feed for fresh odds.
        GeTennis t = match(new Date(System.currentTimeMillis() + 86_400_000L), new Date(System.currentTimeMillis() - 3_600_000L));
        page("32:2:11", t);
        List<String> requests = new ArrayList<>();
        // Collects every message logged by the feed client's MessageObserver logger, so the
        // request sent to the feed can be checked.
        Handler handler = new Handler() {
            public void publish(LogRecord record) { requests.add(record.getMessage()); }
            public void flush() { }
            public void close() { }
        };
        Logger logger = Logger.getLogger("org.soul.gather.api.tool.MessageObserver");
        logger.addHandler(handler);
        try {
            BetInfoVo res = first(bet(info(t, IsMixEnum.SINGLE, "0", "1.9", 100)));
            assertEquals(BetErrorEnum.CON_TIMEOUT.getTrans(), res.getBetStatus());
            assertEquals(Integer.valueOf(3), res.getChangeInfo());
        } finally {
            // Removing the handler in finally keeps it off the shared logger even if an assertion
            // fails.
            logger.removeHandler(handler);
        }
        // The collected messages must include the request for page 1. On failure, the list is
        // printed as the message.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.contains("functionType=GN088, type=102025, data={page=1}")));
        // The refused bet took nothing from the 1000.
        assertEquals(1000d, balance(), 0);
    }
}
