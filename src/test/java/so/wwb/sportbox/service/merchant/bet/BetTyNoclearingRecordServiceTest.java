/*
 * Runs the bet record service against a real database. bet() writes each bet into both the bet
 * table and its search copy, under a merchant code, account, site and match number derived from
 * the run's nanoTime. The tests then read state back with raw SQL through a JdbcTemplate. They
 * cover listing and page sums, confirming or cancelling pending live bets with their money
 * movements, cancelling and rebuilding a bet, and the paged API record feed. money(int) creates
 * the wallet and site score rows, so it must run before anything that moves a stake or calls
 * money().
 */
package so.wwb.sportbox.service.merchant.bet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.exception.ServiceException;
import so.wwb.sportbox.iservice.merchant.bet.IBetTyNoclearingRecordService;
import so.wwb.sportbox.model.manager.api.envelope.param.RecordParam;
import so.wwb.sportbox.model.manager.api.envelope.result.FetchRecord;
import so.wwb.sportbox.model.manager.api.envelope.result.SuccessEnvelope;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordListVo;
import so.wwb.sportbox.model.merchant.bet.vo.BetTyNoclearingRecordVo;

public class BetTyNoclearingRecordServiceTest extends ProviderTestBase {

    private final IBetTyNoclearingRecordService service = service(IBetTyNoclearingRecordService.class);
    /**
     * The mapper both hands out bill numbers and inserts the rows, so the fixtures go through the
     * same inserts the service reads from.
     */
    private final BetTyNoclearingRecordMapper mapper = service(BetTyNoclearingRecordMapper.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * n keeps every key and id below unique to this run. The account, site and match ranges are
     * offset by tens of millions so they don't overlap each other.
     */
    private final int n = (int) (System.nanoTime() % 10_000_000);
    private final String key = "bt" + n;
    private final int account = 30_000_000 + n, site = 40_000_000 + n, match = 50_000_000 + n;
    /**
     * The admin passed as operator is blank unless a test sets its id, as the cancel/rebuild test
     * does with 7.
     */
    private final SysUserExtend admin = new SysUserExtend();

    /** A bet (status, isMix, stake) of this test's account, merchant and site, in both bet tables. */
    private TyBettingDetails bet(int status, String isMix, double amount, Integer matches, String parent, Date created) {
        TyBettingDetails b = new TyBettingDetails();
        b.setBillNo(key + "-" + mapper.getBillNo());
        b.setParentBillNo(parent);
        b.setAccountId(account);
        b.setAccountName("p" + key);
        b.setSiteId(site);
        b.setMerchantCode(key);
        b.setType(30);
        b.setMatches(matches);
        b.setOnlykey("k" + key);
        // The bet content always names match + 1. A row with no matches value is therefore
        // expected to report its result flag under match + 1, not under match.
        b.setBetContent("[{\"matches\":\"" + (match + 1) + "\"}]");
        b.setBetAmount(amount);
        b.setStatus(status);
        b.setWinStatus(0);
        b.setIsBalance("0");
        b.setIsMix(isMix);
        // Parlay legs (isMix "2") are stored as non-master rows. Every other kind is a master,
        // which is what the master-only list and the API feed count.
        b.setIsMaster("2".equals(isMix) ? "0" : "1");
        b.setMode("live");
        b.setValid(true);
        b.setVersion(0);
        b.setCreateDate(created);
        b.setOperationTime(created);
        // The bet goes into both tables so the status helper's join on id finds a pair.
        mapper.batchAddBet(Arrays.asList(b));
        mapper.batchAddSearchBet(Arrays.asList(b));
        return b;
    }

    /**
     * Each list is scoped to this run's merchant code, so rows from other runs don't change the
     * counts.
     */
    private BetTyNoclearingRecordListVo list() {
        BetTyNoclearingRecordListVo list = new BetTyNoclearingRecordListVo();
        list.getSearch().setMerchantCode(key);
        list.getPaging().setPageSize(10);
        return list;
    }

    private String q(String sql, Object... args) {
        return jdbc.queryForObject(sql, String.class, args);
    }

    /** Status in the bet table and in its search copy. */
    private String status(String billNo) {
        // The result reads "main search", for example "1 1". A mismatch shows that only one table
        // was updated.
        return q("SELECT r.status || ' ' || s.status FROM bet_ty_noclearing_record r JOIN bet_ty_noclearing_record_search s"
                + " ON s.id = r.id WHERE r.bill_no = ?", billNo);
    }

    /** The site's used score and the player's balance. */
    private String money() {
        // The comma join pairs the single pay_score row of the site with the single wallet row of
        // the account. It returns no row if money(int) has not run.
        return q("SELECT p.use_score || ' ' || w.balance FROM pay_score p, user_wallet w WHERE p.site_id = ? AND w.id = ?", site, account);
    }

    private void money(int used) {
        // Every test that calls this starts from a balance of 500 and a total score of 1000, so
        // only the used score varies.
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 500)", account);
        jdbc.update("INSERT INTO pay_score (site_id, total_score, use_score, demo_total_score, demo_use_score) VALUES (?, 1000, ?, 0, 0)", site, used);
    }

    @Test
    public void listsReportsAndHistory() {
        Date now = new Date();
        TyBettingDetails single = bet(1, "0", 100, match, null, now);
        // The award is set only on the single bet, so the page's award sum is expected to be
        // exactly 190.
        jdbc.update("UPDATE bet_ty_noclearing_record SET bet_award = 190 WHERE id = ?", single.getId());
        TyBettingDetails main = bet(1, "1", 50, null, null, now);
        bet(1, "2", 50, match + 1, main.getBillNo(), now);
        bet(2, "0", 30, match, null, now);
        // A result exists only for match. Rows whose own matches is match are expected to show
        // true; the parlay main falls back to match + 1 from its bet content and shows false.
        jdbc.update("INSERT INTO ty_result (mat_id, onlykey, type) VALUES (?, ?, 30)", match, "k" + key);

        BetTyNoclearingRecordListVo list = list();
        list.setIsAgentClearing(true);
        list = service.searchBetRecordByCondition(list);
        // the three master rows; page sums count only NORMAL bets; has-result per match of each row
        assertEquals(3, list.getPaging().getTotalCount());
        assertEquals(150.0, list.getCountNewBetAmount(), 0.001);
        assertEquals(190.0, list.getCountNewBetAward(), 0.001);
        for (BetTyNoclearingRecord r : list.getResult()) {
            assertEquals(r.getMatches() == null ? Collections.singletonMap(match + 1, false) : Collections.singletonMap(match, true), r.getHasResult());
        }
        list.getSearch().setParentBillNo(main.getBillNo());
        assertEquals(1, service.searchBetRecordByParentId(list).size());
        // A fresh list with no agent flag is expected to give the same 150, as a string with two
        // decimals.
        assertEquals("150.00", service.searchCount(list()).get("countBetAmount"));

        BetTyNoclearingRecordListVo cancelled = list();
        cancelled.getSearch().setStatus(2);
        // Filtering on status 2 leaves only the cancelled single, so both the row count and the
        // sum (30) come from that one bet.
        cancelled = service.queryCancelBet(cancelled);
        assertEquals(30.0, cancelled.getSumBetAmount(), 0.001);
        assertEquals(1, cancelled.getResult().size());

        BetTyNoclearingRecordListVo history = list();
        history.getSearch().setAccountId(account);
        history.getPaging().setPageSize(2);
        history = service.getBettingHistory(history);
        assertEquals(2, history.getResult().size());
        // With a page size of 2, both the returned row count and the search's betPage are expected
        // to be 2.
        assertEquals(Long.valueOf(2), history.getSearch().getBetPage());
    }

    @Test
    public void pendingLiveBetsAreConfirmedOrCancelledOnce() {
        // The site starts with 200 used out of 1000 and the wallet with 500. This gives the refund
        // below known numbers.
        money(200);
        TyBettingDetails ok = bet(4, "0", 100, match, null, new Date());
        TyBettingDetails no = bet(4, "0", 100, match, null, new Date());
        for (TyBettingDetails b : Arrays.asList(ok, no)) {
            // Each pending bet gets the pending debit of -100 that a live bet holds until it is
            // confirmed or cancelled.
            jdbc.update("INSERT INTO auth_transaction (user_id, transaction_no, amount, trade_type, status) VALUES (?, ?, -100, 'betting', 'pending')",
                    account, b.getBillNo());
        }
        assertEquals(true, service.changeBillByStatus(change(ok.getBillNo(), 1), admin).get("state"));
        assertEquals("1 1", status(ok.getBillNo()));
        // Confirming the bet also adds one to the per-site, per-match bill counter.
        assertEquals("1", q("SELECT bill_count::text FROM count_matches_bill WHERE site_id = ? AND matches_id = ?", site, match));

        assertEquals(true, service.changeBillByStatus(change(no.getBillNo(), 5), admin).get("state"));
        // stake back to the site's score and the wallet, a reversal record and a bet log line
        assertEquals("5 5", status(no.getBillNo()));
        // The used score drops from 200 to 100 and the wallet rises from 500 to 600, which is
        // exactly the stake of 100.
        assertEquals("100.00 600", money());
        assertEquals("success,success 100", q("SELECT string_agg(status || CASE WHEN amount > 0 THEN ' ' || amount ELSE '' END, ',' ORDER BY id)"
                + " FROM auth_transaction WHERE transaction_no = ?", no.getBillNo()));
        // Exactly one log row is expected, so the repeat call below must not write a second one.
        assertEquals("1", q("SELECT COUNT(*)::text FROM bet_record_log WHERE bet_bill_no = ? AND bet_status = 5", no.getBillNo()));

        // A bet already moved out of status 4 is refused with state false and this message, and no
        // money moves again.
        Map<String, Object> again = service.changeBillByStatus(change(no.getBillNo(), 5), admin);
        assertEquals(false, again.get("state"));
        assertEquals("已处理", again.get("msg"));
        try {
            // An unknown bill number raises instead of returning state false.
            service.changeBillByStatus(change(key + "-none", 1), admin);
            fail();
        } catch (ServiceException e) {
            assertTrue(e.getMessage().contains("该注单不存在"));
        }
    }

    private BetTyNoclearingRecordVo change(String billNo, int status) {
        BetTyNoclearingRecordVo vo = new BetTyNoclearingRecordVo();
        vo.getSearch().setBillNo(billNo);
        vo.getSearch().setStatus(status);
        return vo;
    }

    @Test
    public void cancelAndRebuildWriteBothTablesAndTheLog() {
        // 300 of 1000 used and a balance of 500 make each step's effect visible: a cancel gives
        // 200/600, and a rebuild takes the stake again.
        money(300);
        TyBettingDetails b = bet(1, "0", 100, match, null, new Date());
        admin.setId(7);
        BetTyNoclearingRecordVo vo = new BetTyNoclearingRecordVo();
        vo.setResult(new BetTyNoclearingRecord());
        vo.getResult().setId(b.getId());
        vo.getResult().setStateRemark("wrong odds");
        vo.setSysUserExtend(admin);

        // Cancel finds the bet by the result's id and records the remark and the operator id 7
        // from the attached user.
        assertTrue(service.cancel(vo).isSuccess());
        assertEquals("2 2", status(b.getBillNo()));
        // the stake goes back to the site's score and to the wallet (unsettled bet); a second cancel finds no NORMAL bet
        assertEquals("200.00 600", money());
        assertFalse(service.cancel(vo).isSuccess());

        vo.setSuccess(true);
        assertTrue(service.rebuild(vo).isSuccess());
        // Rebuild writes a new row that points back through original_bill_no. The old row is
        // marked invalid, and the copy starts at status 1 in both tables.
        String copy = q("SELECT bill_no FROM bet_ty_noclearing_record WHERE original_bill_no = ?", b.getBillNo());
        assertEquals("false", q("SELECT valid::text FROM bet_ty_noclearing_record WHERE id = ?", b.getId()));
        assertEquals("1 1", status(copy));
        assertEquals("300.00 500", money());
        // Both operations are logged against the original bill number with operator 7, in the
        // order they ran.
        assertEquals("cancel,rebuild", q("SELECT string_agg(lower(operator_type), ',' ORDER BY id) FROM bet_operation_log"
                + " WHERE bill_no = ? AND operator_id = 7", b.getBillNo()));

        // a cancelled parlay whose legs are settled is not rebuilt, and nothing of it is left half done
        TyBettingDetails main = bet(2, "1", 50, null, null, new Date());
        TyBettingDetails leg = bet(2, "2", 50, match, main.getBillNo(), new Date());
        // Marking the leg settled is what makes the rebuild below refuse. The asserts check that
        // no copy, invalidation or money change is left behind.
        jdbc.update("UPDATE bet_ty_noclearing_record SET is_balance = '1' WHERE id = ?", leg.getId());
        vo.setResult(new BetTyNoclearingRecord());
        vo.getResult().setId(main.getId());
        assertFalse(service.rebuild(vo).isSuccess());
        assertEquals("true 0", q("SELECT valid || ' ' || (SELECT COUNT(*) FROM bet_ty_noclearing_record WHERE original_bill_no = ?)"
                + " FROM bet_ty_noclearing_record WHERE id = ?", main.getBillNo(), main.getId()));
        assertEquals("300.00 500", money());
    }

    @Test
    public void apiRecordsPageMainsWithTheirChildren() {
        // A fixed instant far past the present, shifted by n seconds, keeps this run's window free
        // of other bets.
        Date day = new Date(4_000_000_000_000L + n * 1000L);
        TyBettingDetails main = bet(1, "1", 50, null, null, day);
        bet(1, "2", 50, match, main.getBillNo(), day);
        bet(1, "0", 20, match, null, new Date(day.getTime() + 1000));
        SimpleDateFormat format = new SimpleDateFormat(RecordParam.DATE_PATTERN);
        RecordParam param = new RecordParam();
        param.setStartDate(format.format(day));
        param.setEndDate(format.format(new Date(day.getTime() + 60_000)));
        param.setMode("live");
        param.setPage("1");
        param.setPageSize("1");

        // With a page size of 1, only the two masters count (the parlay main and the later
        // single), so there are 2 pages. The main sorts first and carries its one leg as a
        // sub-record.
        FetchRecord page = (FetchRecord) ((SuccessEnvelope) service.betRecord(param)).getResult();
        assertEquals(2, page.getTotal());
        assertEquals(2, page.getPages());
        assertEquals(main.getBillNo(), page.getBets().get(0).getBillNo());
        assertEquals(1, page.getBets().get(0).getSubRecords().size());
        param.setPage("3");
        // Page 3 lies past the last page, so the bet list is expected to be null rather than
        // empty.
        assertNull(((FetchRecord) ((SuccessEnvelope) service.betRecord(param)).getResult()).getBets());
    }
}
