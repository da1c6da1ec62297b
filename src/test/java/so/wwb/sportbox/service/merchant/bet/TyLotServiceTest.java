package so.wwb.sportbox.service.merchant.bet;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import so.wwb.sportbox.iservice.manager.controlDisk.IBetSettlementMQProducerService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.controlDisk.SettlementTestData;

/**
 * S2: a match's bets settled and re-settled from settlement messages, through the MQ producer, the consumer and
 * TyLotService (football; tennis and volleyball set bets), down to both bet tables and the player's wallet.
 */
public class TyLotServiceTest extends SettlementTestData {

    private final IBetSettlementMQProducerService producer = service(IBetSettlementMQProducerService.class);
    private final int site = 900_000 + (int) (run % 90_000);
    private final int player = 800_000_000 + (int) (run % 100_000_000);
    private int bills;

    /** A single or parlay row of the player in both bet tables; odds are the bet's (decimal for parlay children). */
    private String bet(TyMatches m, String isMix, String parent, String play, String who, double amount, double odds) {
        String billNo = "T" + run + "_" + ++bills;
        Integer id = null;
        for (String table : Arrays.asList("bet_ty_noclearing_record", "bet_ty_noclearing_record_search")) {
            id = jdbc.queryForObject("INSERT INTO " + table + " (id, bill_no, parent_bill_no, account_id, account_name, site_id,"
                            + " merchant_code, agent_code, type, game_play_id, game_no, matches, onlykey, bet_who, odds, current_odds, plate,"
                            + " bet_amount, status, win_status, is_balance, is_mix, is_master, mode, create_date, valid, version) VALUES"
                            + " (COALESCE(?, nextval('bet_ty_noclearing_record_id_seq')::int), ?, ?, ?, ?, ?, 'mc', 'ag', 30, ?, '0', ?, ?, ?, ?,"
                            + " ?, 'H', ?, 1, 0, '0', ?, ?, 'live', now(), true, 0) RETURNING id", Integer.class,
                    id, billNo, parent, player, "p" + run, site, play, m == null ? null : m.getId(), m == null ? null : m.getOnlykey(),
                    who, odds, odds, amount, isMix, "2".equals(isMix) ? "0" : "1");
        }
        return billNo;
    }

    /** A single home-win bet of 100 at 0.9 on set 1 (game_no "1") of the match's sport. */
    private String set1Bet(TyMatches m, String play) {
        String billNo = bet(m, "0", null, play, "0", 100, 0.9);
        for (String table : Arrays.asList("bet_ty_noclearing_record", "bet_ty_noclearing_record_search")) {
            jdbc.update("UPDATE " + table + " SET type = ?, game_no = '1' WHERE bill_no = ?", m.getType(), billNo);
        }
        return billNo;
    }

    private List<Object> row(String billNo) {
        return Arrays.asList(jdbc.queryForList("SELECT status, win_status, is_balance, bet_award::float8, clearing_operator"
                + " FROM bet_ty_noclearing_record WHERE bill_no = ? AND valid", billNo).get(0).values().toArray());
    }

    private double wallet() {
        return jdbc.queryForObject("SELECT balance FROM user_wallet WHERE id = ?", Double.class, player);
    }

    /**
     * Sends the message of the result through the producer (type "1" settle, "2" re-settle, "agent" the agent's own
     * settlement) and waits until the consumer marks it successful.
     */
    private void send(TyMatches m, TyResult r, String kind, long seqNum) throws InterruptedException {
        String type = "agent".equals(kind) ? "1" : kind;
        jdbc.update("INSERT INTO site_settlement_msg (site_id, match_id, mat_id, onlykey, type, settlement_type, source, status,"
                + " producer, seq_num, create_time) VALUES (?, ?, ?, ?, ?, ?, '1', '0', 'ops', ?, now())",
                site, m.getId(), m.getId(), m.getOnlykey(), m.getType(), type, seqNum);
        SiteSettlementMsg msg = new SiteSettlementMsg();
        msg.setSiteId(site);
        msg.setMatchId(m.getId());
        msg.setOnlykey(m.getOnlykey());
        msg.setType(m.getType());
        msg.setSettlementType(type);
        msg.setSource("1");
        msg.setProducer("ops");
        msg.setSeqNum(seqNum);
        msg.setFullH(r.getFullH());
        msg.setFullG(r.getFullG());
        msg.setS1H(r.getS1H());
        msg.setS1G(r.getS1G());
        msg.setMerchantCode("mc");
        msg.setAgentCode("ag");
        SiteSettlementMsgVo vo = new SiteSettlementMsgVo();
        vo.setResult(msg);
        vo.setTyResult(r);
        vo.setTyMatches(m);
        if ("agent".equals(kind)) {
            producer.sendAgentSettlement(vo);
        } else if ("1".equals(type)) {
            producer.sendSettlement(vo);
        } else {
            producer.sendResettlement(vo);
        }
        String sql = "SELECT COUNT(*) FROM site_settlement_msg WHERE match_id = ? AND seq_num = ? AND status = '1'";
        for (int i = 0; i < 150 && count(sql, m.getId(), seqNum) == 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(1, count(sql, m.getId(), seqNum));
    }

    private TyResult score(TyMatches m, String fullH, String fullG, String huH, String huG) {
        TyResult r = new TyResult();
        r.setMatId(m.getId());
        r.setType(30);
        r.setFullH(fullH);
        r.setFullG(fullG);
        r.setHuH(huH);
        r.setHuG(huG);
        return r;
    }

    @Test
    public void settlementPaysEachBetOnceAndResettlementPostsOnlyTheChange() throws InterruptedException {
        TyMatches m = match(onlykey(), 30);
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 1000)", player);
        String home = bet(m, "0", null, "3010011", "0", 100, 0.9);   // full-time home win
        String half = bet(m, "0", null, "3010021", "1", 50, 0.8);    // half-time guest win: no half-time score
        String main = bet(null, "1", null, null, null, 10, 3.8);     // parlay of two home wins
        String leg1 = bet(m, "2", main, "3010011", "0", 10, 1.9);
        String leg2 = bet(m, "2", main, "3010011", "0", 10, 2.0);

        send(m, score(m, "2", "1", null, null), "1", -1);
        assertEquals(Arrays.asList(1, 1, "1", 190.0, "BOSS"), row(home));
        assertEquals(Arrays.asList(3, 6, "1", null, "BOSS"), row(half));
        assertEquals(Arrays.asList(1, 1, "1", 38.0), row(main).subList(0, 4));
        assertEquals(Arrays.asList(1, 1, "1"), row(leg2).subList(0, 3));
        // award 190, the cancelled stake 50 back, parlay 10 x 1.9 x 2.0
        assertEquals(1000 + 190 + 50 + 38, wallet(), 0.001);
        assertEquals(1, count("SELECT COUNT(*) FROM bet_ty_noclearing_record_search WHERE bill_no = ? AND is_balance = '1'"
                + " AND bet_award = 190", home));
        assertEquals("1", jdbc.queryForObject("SELECT is_balance FROM ty_matches WHERE id = ?", String.class, m.getId()));
        assertEquals(5, count("SELECT COUNT(*) FROM bet_operation_log WHERE bill_no IN (?, ?, ?, ?, ?)", home, half, main, leg1, leg2));

        // the same message again finds no unsettled bet: nothing is paid twice
        send(m, score(m, "2", "1", null, null), "1", -2);
        assertEquals(1278, wallet(), 0.001);

        // re-settled as an away win: the home bet and the parlay lose, the cancelled bet stays cancelled
        send(m, score(m, "0", "1", null, null), "2", 1);
        assertEquals(Arrays.asList(1, 2, "1", 0.0, "BOSS"), row(home));
        assertEquals(Arrays.asList(3, 6, "1", null), row(half).subList(0, 4));
        assertEquals(Arrays.asList(1, 2, "1", 0.0), row(main).subList(0, 4));
        assertEquals(1000 + 50, wallet(), 0.001);
        assertEquals(Arrays.asList("pay_bonus", "cancel_balance_and_lottery", "reconstruction_bet", "pay_bonus"),
                jdbc.queryForList("SELECT trade_type FROM auth_transaction WHERE transaction_no = ? ORDER BY id", String.class, home));
    }

    @Test
    public void agentSettlementIsRedoneOnANewScoreAndOverriddenByTheSiteOnlyWhenTheScoreDiffers() throws InterruptedException {
        TyMatches m = match(onlykey(), 30);
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 1000)", player);
        String home = bet(m, "0", null, "3010011", "0", 100, 0.9);

        send(m, score(m, "2", "1", "1", "0"), "agent", -1);
        assertEquals(Arrays.asList(1, 1, "1", 190.0, "AGENT"), row(home));
        assertEquals(1190, wallet(), 0.001);
        // the agent settles again with another score: its payout is reversed and the bet settled anew
        send(m, score(m, "0", "1", "0", "0"), "agent", -2);
        assertEquals(Arrays.asList(1, 2, "1", 0.0, "AGENT"), row(home));
        assertEquals(1000, wallet(), 0.001);

        // the site's settlement with the agent's score leaves the bet as the agent settled it
        send(m, score(m, "0", "1", "0", "0"), "1", -3);
        assertEquals(Arrays.asList(1, 2, "1", 0.0, "AGENT"), row(home));
        // another score: the agent's result is reversed and the bet settled by the site
        send(m, score(m, "2", "1", "1", "0"), "1", -4);
        assertEquals(Arrays.asList(1, 1, "1", 190.0, "BOSS"), row(home));
        assertEquals(1190, wallet(), 0.001);
    }

    @Test
    public void theAgentsSecondRunReversesAParlayByItsOwnAward() throws InterruptedException {
        TyMatches m = match(onlykey(), 30);
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 1000)", player);
        String main = bet(null, "1", null, null, null, 10, 3.8);     // parlay of two home wins
        bet(m, "2", main, "3010011", "0", 10, 1.9);
        bet(m, "2", main, "3010011", "0", 10, 2.0);

        send(m, score(m, "2", "1", "1", "0"), "agent", -1);
        assertEquals(1038, wallet(), 0.001);
        // another score: the parlay's own award 38 is taken back, not a leg's, and the parlay loses
        send(m, score(m, "0", "1", "0", "0"), "agent", -2);
        assertEquals(Arrays.asList(1, 2, "1", 0.0), row(main).subList(0, 4));
        assertEquals(1000, wallet(), 0.001);
    }

    @Test
    public void theAgentSettlesATennisAndAVolleyballSetWonToNil() throws InterruptedException {
        TyMatches m = match(onlykey(), 32);
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 1000)", player);
        String set1 = set1Bet(m, "3210010");
        TyResult r = score(m, "2", "0", null, null);
        r.setS1H("6");
        r.setS1G("0");

        send(m, r, "agent", -1);
        assertEquals(Arrays.asList(1, 1, "1", 190.0, "AGENT"), row(set1));
        assertEquals(1190, wallet(), 0.001);

        TyMatches v = match(onlykey(), 33);
        String vset1 = set1Bet(v, "3310010");
        TyResult rv = score(v, "3", "0", null, null);
        rv.setS1H("25");
        rv.setS1G("0");
        send(v, rv, "agent", -2);
        assertEquals(Arrays.asList(1, 1, "1", 190.0, "AGENT"), row(vset1));
        assertEquals(1380, wallet(), 0.001);
    }
}
