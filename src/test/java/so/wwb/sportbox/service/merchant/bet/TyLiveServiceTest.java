/*
 * Runs the live odds check on a pending live bet whose match has no odds page in the central
 * cache. pendingBet() builds the bet in both bet tables, with a pending debit, a wallet of 500 and
 * a site score of 200 used out of 1000. state() then compresses the bet's statuses, its
 * transactions and the money into one string for each assert. One test expects the bet to be
 * cancelled and refunded exactly once; the other forces the site score refund to fail and expects
 * everything rolled back and the error passed to the caller.
 */
package so.wwb.sportbox.service.merchant.bet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.iservice.merchant.bet.ITyLiveService;
import so.wwb.sportbox.model.enums.game.GameCategoryEnum;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.enums.match.BetErrorEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

public class TyLiveServiceTest extends ProviderTestBase {

    private final ITyLiveService service = service(ITyLiveService.class);
    private final BetTyNoclearingRecordMapper mapper = service(BetTyNoclearingRecordMapper.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * n makes the account, site, bill number, match and onlykey unique to this run.
     */
    private final int n = (int) (System.nanoTime() % 10_000_000);
    private final int account = 60_000_000 + n, site = 70_000_000 + n;
    /**
     * A four-digit page value tied to this run.
     */
    private final String page = String.valueOf(1000 + n % 9000);

    /** A pending (AWAIT) live 1x2 bet on the home side at 1.9, score 0:0, with its betting record, wallet and site score. */
    private BetInfoVo pendingBet() {
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 500)", account);
        jdbc.update("INSERT INTO pay_score (site_id, total_score, use_score, demo_total_score, demo_use_score) VALUES (?, 1000, 200, 0, 0)", site);
        TyBettingDetails bet = new TyBettingDetails();
        bet.setBillNo("lv" + n + "-" + mapper.getBillNo());
        bet.setSiteId(site);
        bet.setType(30);
        bet.setGamePlayId("3020011");
        bet.setBetWho("0");
        bet.setMatches(80_000_000 + n);
        bet.setOnlykey("lk" + n);
        bet.setLiveHScore(0);
        bet.setLiveGScore(0);
        // Status 4 with win status 0 and confirm status 1 is the AWAIT state that the check acts
        // on.
        bet.setStatus(4);
        bet.setWinStatus(0);
        bet.setConfirmStatus(1);
        bet.setMode("live");
        mapper.batchAddBet(Arrays.asList(bet));
        mapper.batchAddSearchBet(Arrays.asList(bet));
        // The pending -100 debit is what a cancel turns into success, next to a refund record.
        jdbc.update("INSERT INTO auth_transaction (user_id, transaction_no, amount, trade_type, status) VALUES (?, ?, -100, 'betting', 'pending')",
                account, bet.getBillNo());
        BetInfoVo info = new BetInfoVo();
        info.setBettingDetails(bet);
        info.setGameCategoryEnum(GameCategoryEnum.TYZQ);
        info.setGameRegion(GameRegionEnum.LIVE);
        info.setIsMix(IsMixEnum.SINGLE);
        info.setBetType("3020011");
        info.setPage(page);
        info.setLeague("L" + n);
        info.setMatches(String.valueOf(bet.getMatches()));
        info.setShowOdds(1.9f);
        return info;
    }

    /** Status, win status and confirm status of the bet (and the search copy's status), the records of its bill, the money. */
    private String state(TyBettingDetails bet) {
        // The format is "status search-status win-status confirm-status | transactions |
        // used-score balance". The transactions are joined in id order, with the amount shown only
        // when it is positive.
        return jdbc.queryForObject("SELECT r.status || ' ' || s.status || ' ' || r.win_status || ' ' || r.confirm_status || ' | '"
                + " || (SELECT string_agg(status || CASE WHEN amount > 0 THEN ' ' || amount ELSE '' END, ',' ORDER BY id) FROM auth_transaction"
                + " WHERE transaction_no = r.bill_no) || ' | ' || (SELECT use_score || ' ' || w.balance FROM pay_score, user_wallet w"
                + " WHERE site_id = r.site_id AND w.id = ?) FROM bet_ty_noclearing_record r JOIN bet_ty_noclearing_record_search s"
                + " ON s.id = r.id WHERE r.id = ?", String.class, account, bet.getId());
    }

    @Test
    public void aPendingBetWhoseMatchIsGoneIsCancelledOnce() {
        BetInfoVo info = pendingBet();
        // no odds page of the match in the central cache: the match is lost, the bet cancelled and its stake returned
        service.liveOddsCheck(info);
        // a second run finds the bet no longer AWAIT and changes nothing
        service.liveOddsCheck(info);
        // Both tables reach 5, with win status 6 and confirm status 2. The debit is settled and a
        // refund of 100 is added. The used score goes from 200 to 100 and the wallet from 500 to
        // 600: one refund, despite two runs.
        assertEquals("5 5 6 2 | success,success 100 | 100.00 600", state(info.getBettingDetails()));
        // A single joined remark confirms that only one log line was written.
        assertEquals("滚球注单取消:赛事丢失/或已结束", jdbc.queryForObject("SELECT string_agg(remark, ',') FROM bet_record_log WHERE bet_bill_no = ?",
                String.class, info.getBettingDetails().getBillNo()));
    }

    @Test
    public void aCancelThatFailsOnTheSiteScoreIsRolledBack() {
        BetInfoVo info = pendingBet();
        jdbc.update("UPDATE pay_score SET use_score = 1200 WHERE site_id = ?", site); // over its total 1000: the refund fails
        try {
            service.liveOddsCheck(info);
            fail(); // the caller is told of the failure
        } catch (RuntimeException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(BetErrorEnum.OUT_OF_SCORE.getTrans()));
        }
        // Nothing changed: status 4 in both tables, the debit still pending, the score still at
        // 1200 and the wallet at 500. The failed refund took the whole cancel with it.
        assertEquals("4 4 0 1 | pending | 1200.00 500", state(info.getBettingDetails()));
    }
}
