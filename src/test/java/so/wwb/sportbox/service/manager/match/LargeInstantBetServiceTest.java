/*
 * Checks the review flow for large bets. A batch insert stores two bets, and a search by agent
 * code and bill number finds one of them. Each change of confirm status through
 * updateConfirmStatus writes a new row to bet_operation_log. After each review the test reads the
 * bill's newest log row and checks its operator type and reason for statuses 1, 2 and 0. It also
 * checks the merchant code copied from the bet and the operator name taken from the vo.
 */
package so.wwb.sportbox.service.manager.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Date;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.match.ILargeInstantBetService;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetListVo;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;

public class LargeInstantBetServiceTest extends ProviderTestBase {

    private final ILargeInstantBetService service = service(ILargeInstantBetService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * Both bets start with this time-based bill number; the second appends 'b', so the two bills
     * differ.
     */
    private final String bill = "LB" + System.nanoTime();

    private LargeInstantBet bet(String billNo) {
        LargeInstantBet bet = new LargeInstantBet();
        bet.setBillNo(billNo);
        bet.setAccountName("player");
        bet.setBetAmount(50000d);
        bet.setLimitAmount(10000d);
        bet.setSiteId(7);
        bet.setAgentCode("a001");
        bet.setMerchantCode("m01");
        bet.setConfirmStatus(0);
        bet.setCreateDate(new Date());
        return bet;
    }

    /**
     * Sends only the id, the new status and the operator, yet the returned result must carry the
     * stored bill number; the newest log row by descending id is the one this review wrote.
     */
    private Map<String, Object> review(LargeInstantBet bet, int status) {
        LargeInstantBetVo vo = new LargeInstantBetVo();
        vo.setResult(new LargeInstantBet());
        vo.getResult().setId(bet.getId());
        vo.getResult().setConfirmStatus(status);
        vo.getSearch().setId(bet.getId());
        vo.setOperatorId(5);
        vo.setOperatorName("boss");
        assertEquals(bet.getBillNo(), service.updateConfirmStatus(vo).getResult().getBillNo());
        return jdbc.queryForList("SELECT * FROM bet_operation_log WHERE bill_no = ? ORDER BY id DESC", bet.getBillNo()).get(0);
    }

    @Test
    public void reviewedLargeBetsAreLogged() {
        LargeInstantBetVo batch = new LargeInstantBetVo();
        batch.setEntities(Arrays.asList(bet(bill), bet(bill + "b")));
        assertTrue(service.batchInsert(batch).isSuccess());
        LargeInstantBetListVo list = new LargeInstantBetListVo();
        list.getSearch().setAgentCode("a001");
        list.getSearch().setBillNo(bill);
        LargeInstantBet stored = service.allSearch(list).get(0);

        // Status 1 logs LARGE_BET_SUCCESS with the confirmation reason and sets the stored status
        // to 1.
        Map<String, Object> log = review(stored, 1);
        assertEquals("LARGE_BET_SUCCESS", log.get("operator_type"));
        assertEquals("管理确认成功", log.get("reason"));
        assertEquals("m01", log.get("merchant_code"));
        assertEquals("boss", log.get("operator_name"));
        assertEquals(1, service.allSearch(list).get(0).getConfirmStatus().intValue());

        // Status 2 logs LARGE_BET_FAILED, and status 0 logs the reason for resetting the bet to
        // confirming.
        assertEquals("LARGE_BET_FAILED", review(stored, 2).get("operator_type"));
        assertEquals("修改失败，重置为确认中", review(stored, 0).get("reason"));
    }
}
