/*
 * Sends a batch of two large bets through the MQ producer and then polls the large_instant_bet
 * table until the consumer has stored both. The bill numbers share a per-run prefix, so the LIKE
 * count sees only this run's rows.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Date;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.controlDisk.ILargeInstantBetMQProducerService;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;

public class LargeInstantBetMQProducerServiceTest extends ProviderTestBase {

    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));

    /**
     * Fixed account and site. Only the bill number and amount vary between bets.
     */
    private static LargeInstantBet bet(String billNo, double amount) {
        LargeInstantBet bet = new LargeInstantBet();
        bet.setBillNo(billNo);
        bet.setAccountName("player");
        bet.setBetAmount(amount);
        bet.setSiteId(1);
        bet.setCreateDate(new Date());
        return bet;
    }

    @Test
    public void aBatchOfLargeBetsIsStoredByTheConsumer() throws InterruptedException {
        String bill = "LB" + System.nanoTime();
        LargeInstantBetVo vo = new LargeInstantBetVo();
        vo.setEntities(Arrays.asList(bet(bill + "a", 50000), bet(bill + "b", 80000)));

        service(ILargeInstantBetMQProducerService.class).sendLargeInstantBet(vo);
        // The producer gives the batch an 18-character serial number.
        assertEquals(18, vo.getSerialNumber().length());
        int stored = 0;
        // Polls every 100 ms for up to 100 tries (about 10 s) and stops as soon as both rows are
        // found.
        for (int i = 0; i < 100 && stored < 2; i++) {
            Thread.sleep(100);
            stored = jdbc.queryForObject("SELECT COUNT(*) FROM large_instant_bet WHERE bill_no LIKE ?", Integer.class, bill + "%");
        }
        assertEquals(2, stored);
        // The amount arrives unchanged; the delta of 0 demands an exact match.
        assertEquals(80000.0, jdbc.queryForObject("SELECT bet_amount FROM large_instant_bet WHERE bill_no = ?", Double.class, bill + "b"), 0);
    }
}
