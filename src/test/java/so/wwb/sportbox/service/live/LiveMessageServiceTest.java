/*
 * Checks that liveConfirm settles a pending live bet either at once or, if its confirm wait has
 * not run out, later through a scheduler. pendingBet() writes a status-4 bet with wallet,
 * site-score and pending-transaction rows, and statusAfter() polls the bet's status in
 * bet_ty_noclearing_record until it reads "5" or time runs out.
 */
package so.wwb.sportbox.service.live;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.data.merchant.bet.BetTyNoclearingRecordMapper;
import so.wwb.sportbox.iservice.live.ILiveMessageService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.enums.game.GameCategoryEnum;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

public class LiveMessageServiceTest extends ProviderTestBase {

    private final ILiveMessageService service = service(ILiveMessageService.class);
    private final BetTyNoclearingRecordMapper mapper = service(BetTyNoclearingRecordMapper.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));

    /** A pending live bet (status 4) of a match that the central cache does not have, so its check cancels it. */
    private BetInfoVo pendingBet(long liveStartTime) {
        // The ids below add n to separate offsets (61, 71 and 81 million) for account, site and
        // match.
        int n = (int) (System.nanoTime() % 10_000_000);
        TyBettingDetails bet = new TyBettingDetails();
        // "mq", n and a number from the mapper make the bill number, which also keys the pending
        // transaction.
        bet.setBillNo("mq" + n + "-" + mapper.getBillNo());
        bet.setAccountId(61_000_000 + n);
        bet.setSiteId(71_000_000 + n);
        bet.setType(30);
        bet.setGamePlayId("3010012");
        bet.setBetWho("1");
        bet.setMatches(81_000_000 + n);
        bet.setBetAmount(100.0);
        bet.setStatus(4);
        bet.setIsMix("0");
        bet.setIsMaster("1");
        bet.setMode("live");
        bet.setValid(true);
        bet.setCreateDate(new Date());
        // The bet goes into both tables the mapper writes.
        mapper.batchAddBet(Arrays.asList(bet));
        mapper.batchAddSearchBet(Arrays.asList(bet));
        // A wallet of 500, site scores of 1000 used 200, and a pending -100 betting transaction
        // under the bill number: the rows a cancellation of the bet works on.
        jdbc.update("INSERT INTO user_wallet (id, balance) VALUES (?, 500)", bet.getAccountId());
        jdbc.update("INSERT INTO pay_score (site_id, total_score, use_score, demo_total_score, demo_use_score) VALUES (?, 1000, 200, 0, 0)", bet.getSiteId());
        jdbc.update("INSERT INTO auth_transaction (user_id, transaction_no, amount, trade_type, status) VALUES (?, ?, -100, 'betting', 'pending')",
                bet.getAccountId(), bet.getBillNo());
        BetInfoVo info = new BetInfoVo();
        info.setBettingDetails(bet);
        info.setGameCategoryEnum(GameCategoryEnum.TYZQ);
        info.setGameRegion(GameRegionEnum.LIVE);
        info.setIsMix(IsMixEnum.SINGLE);
        info.setBetType("3010012");
        info.setPage("1");
        info.setMatches(String.valueOf(bet.getMatches()));
        info.setShowOdds(1.9f);
        // Together with the confirm wait, decides whether the bet is checked now or later.
        info.setLiveStartTime(liveStartTime);
        return info;
    }

    private String statusAfter(BetInfoVo info, long millis) throws InterruptedException {
        String status = null;
        // Reads every 100 ms until the status is "5" or the time is up, and returns the last value
        // read.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end && !"5".equals(status); Thread.sleep(100)) {
            status = jdbc.queryForObject("SELECT CAST(status AS VARCHAR) FROM bet_ty_noclearing_record WHERE bill_no = ?", String.class,
                    info.getBettingDetails().getBillNo());
        }
        return status;
    }

    @Test
    public void liveConfirmChecksTheBetNowOrWhenItsWaitIsOver() throws Exception {
        // The wait is stored in seconds; e.g. 3 gives 3000 ms.
        long wait = Long.parseLong(ParamTool.getSysParam(BossParamEnum.LIVE_CONFIRM_TIME).getParamValue()) * 1000;

        // The wait is over: the consumer checks the bet at once and cancels it (its match is gone).
        BetInfoVo late = pendingBet(System.currentTimeMillis() - wait - 1000);
        service.liveConfirm(late);
        assertEquals("5", statusAfter(late, 5000));

        // 1.5 s of the wait left: still pending after 0.5 s, checked by the scheduler after it.
        BetInfoVo early = pendingBet(System.currentTimeMillis() - wait + 1500);
        service.liveConfirm(early);
        // Within 0.5 s the status stays "4", since 1.5 s of the wait remained.
        assertEquals("4", statusAfter(early, 500));
        // Up to 6 s covers the rest of the wait plus the scheduler's turn.
        assertEquals("5", statusAfter(early, 6000));
    }
}
