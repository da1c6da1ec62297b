/*
 * Records two operations on one bill number through the operation log service and reads them back
 * with allSearch filtered by that bill. The bill number is 'BT' plus nanoTime, so only this run's
 * two logs match. The check confirms that the score given for one operation is stored and
 * returned.
 */
package so.wwb.sportbox.service.manager.log;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Date;
import java.util.List;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.log.IBetOperationLogService;
import so.wwb.sportbox.model.manager.log.po.BetOperationLog;
import so.wwb.sportbox.model.manager.log.vo.BetOperationLogListVo;
import so.wwb.sportbox.model.manager.log.vo.BetOperationLogVo;

public class BetOperationLogServiceTest extends ProviderTestBase {

    private final IBetOperationLogService service = service(IBetOperationLogService.class);
    private final String billNo = "BT" + System.nanoTime();

    /** As the bet services record an operation: a new log in a vo, inserted through the interface. */
    private BetOperationLogVo record(String type, String score) {
        BetOperationLog log = new BetOperationLog();
        log.setBillNo(billNo);
        log.setSiteId(7);
        log.setMerchantCode("m01");
        log.setAgentCode("a001");
        log.setOperatorName("admin");
        log.setOperatorType(type);
        log.setCreateTime(new Date());
        log.setReason("test");
        log.setScore(score);
        BetOperationLogVo vo = new BetOperationLogVo();
        vo.setResult(log);
        return service.insert(vo);
    }

    @Test
    public void operationsOfABillAreRecorded() {
        // BALANCE has no score while SINGLE_BALANCE carries '1:0', which is read back below by
        // filtering on type rather than relying on order.
        assertTrue(record("BALANCE", null).isSuccess());
        assertTrue(record("SINGLE_BALANCE", "1:0").isSuccess());

        BetOperationLogListVo list = new BetOperationLogListVo();
        list.getSearch().setBillNo(billNo);
        List<BetOperationLog> logs = service.allSearch(list);
        assertEquals(2, logs.size());
        assertEquals("1:0", service.allSearch(list).stream().filter(l -> "SINGLE_BALANCE".equals(l.getOperatorType()))
                .findFirst().get().getScore());
        // Both logs share agent code a001, so this check holds whichever log comes first.
        assertEquals("a001", logs.get(0).getAgentCode());
    }
}
