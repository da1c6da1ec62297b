/*
 * Checks that the settlement job resends pending settlement messages and the resettlement job
 * resends resettlement ones, by listening to the settlement producer's log. A match result is
 * entered and the settlement service generates messages. Some rows are set to status 1 before each
 * job runs. sends wraps each job run and captures every log line the producer writes meanwhile.
 * Message keys join a prefix, the run key, the site id, a type number and the match id. In these
 * checks 1 appears for the settlement job and 2 for the resettlement job.
 */
package so.wwb.sportbox.service.manager.job;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.junit.Test;

import so.wwb.sportbox.iservice.manager.controlDisk.IBetSettlementService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.vo.TyResultVo;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.controlDisk.BetSettlementMQProducerService;
import so.wwb.sportbox.service.manager.controlDisk.SettlementTestData;

public class BetSettlementJobTest extends SettlementTestData {

    /**
     * The java.util.logging logger named after the producer class; a handler added to it receives
     * the producer's log records.
     */
    private static final Logger PRODUCER = Logger.getLogger(BetSettlementMQProducerService.class.getName());

    /** The log lines of the settlement producer while the action runs (each send logs its message key). */
    private List<String> sends(Runnable action) {
        // A thread-safe list, so records published from any thread during the action can be
        // appended.
        List<String> lines = new CopyOnWriteArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) { lines.add(record.getMessage()); }

            @Override
            public void flush() { }

            @Override
            public void close() { }
        };
        PRODUCER.addHandler(handler);
        try {
            action.run();
        } finally {
            PRODUCER.removeHandler(handler);
        }
        return lines;
    }

    private static boolean sent(List<String> lines, String key) {
        // A send counts when a line starts with the key immediately followed by the producer's
        // ready-to-send marker.
        return lines.stream().anyMatch(l -> l.startsWith(key + "准备发送"));
    }

    @Test
    public void jobsResendThePendingMessagesOfTheirType() {
        String key = onlykey();
        TyMatches a = match(key, 30);
        TyMatches b = match(key, 30);
        TyResult r = result(a, "boss" + run, "0", "1", "1", "0");
        TyResultVo vo = new TyResultVo();
        vo.setResult(new TyResult());
        vo.getResult().setMatId(a.getId());
        vo.setCode(r.getCode());
        vo.setCodeType("0");
        IBetSettlementService settlement = service(IBetSettlementService.class);
        // genSettlementMsg reports its outcome in the returned map under state.
        assertEquals(true, settlement.genSettlementMsg(vo).get("state"));
        pendingAgain(a);
        // b's messages were settled already
        jdbc.update("UPDATE site_settlement_msg SET status = '1' WHERE match_id = ?", b.getId());
        BetSettlementJob job = service(BetSettlementJob.class);
        // Messages are expected for each site whose datasource row has status 1.
        List<Integer> sites = jdbc.queryForList("SELECT id FROM sys_datasource WHERE status = '1'", Integer.class);

        // Only a's type-1 messages go out, since b's rows were set to status 1 just before.
        List<String> lines = sends(job::executeSettlement);
        for (Integer site : sites) {
            assertTrue(sent(lines, "dawoo_settle_" + key + "_" + site + "_1_" + a.getId()));
            assertFalse(sent(lines, "dawoo_settle_" + key + "_" + site + "_1_" + b.getId()));
        }

        // Changing full_h alters the stored result before resettlement; with both matches handled
        // by pendingAgain, the resettle job sends type 2 for a and b and no type 1 for a.
        jdbc.update("UPDATE ty_result SET full_h = '2' WHERE id = ?", r.getId());
        assertEquals(true, settlement.genReSettlementMsg(vo).get("state"));
        pendingAgain(a);
        pendingAgain(b);
        lines = sends(job::executeReSettlement);
        for (Integer site : sites) {
            assertTrue(sent(lines, "dawoo_settle_" + key + "_" + site + "_2_" + a.getId()));
            assertTrue(sent(lines, "dawoo_settle_" + key + "_" + site + "_2_" + b.getId()));
            assertFalse(sent(lines, "dawoo_settle_" + key + "_" + site + "_1_" + a.getId()));
        }
    }
}
