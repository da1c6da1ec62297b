/*
 * Checks how login attempts from one address are counted. attempt builds a LOGIN record for a
 * per-run ip and an operator, and updateRecord folds it into that operator's row. records lists
 * every row of the ip in id order as operator:success/error/dispose. The test then counts the
 * operators seen on the ip, applies a dispose code and resets one operator.
 */
package so.wwb.sportbox.service.manager.common;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.common.IDefenseRecordService;
import so.wwb.sportbox.model.master.defense.po.DefenseRecord;
import so.wwb.sportbox.model.master.defense.vo.DefenseRecordListVo;
import so.wwb.sportbox.model.master.defense.vo.DefenseRecordVo;

public class DefenseRecordServiceTest extends ProviderTestBase {

    private final IDefenseRecordService service = service(IDefenseRecordService.class);
    /**
     * A clock-derived ip value, so the searches by ip see only this test's rows.
     */
    private final long ip = System.nanoTime() % 1_000_000_000L + 5_000_000_000L;

    private DefenseRecordVo attempt(Integer operatorId, boolean success, String disposeCode) {
        DefenseRecord record = new DefenseRecord();
        record.setCode("LOGIN");
        record.setIp(ip);
        record.setOperatorId(operatorId);
        record.setActionSuccess(success);
        record.setDisposeCode(disposeCode);
        DefenseRecordVo vo = new DefenseRecordVo();
        vo.setResult(record);
        return vo;
    }

    private List<String> records() {
        DefenseRecordListVo list = new DefenseRecordListVo();
        list.getSearch().setIp(ip);
        list.getQuery().addOrder("id", org.soul.commons.query.sort.Direction.ASC);
        List<String> rows = new ArrayList<>();
        for (DefenseRecord r : service.allSearch(list)) {
            rows.add(r.getOperatorId() + ":" + r.getSuccessCount() + "/" + r.getErrorCount() + "/" + r.getDisposeCode());
        }
        return rows;
    }

    @Test
    public void countsAttemptsPerOperatorAndDisposesTheIp() {
        assertEquals(1, service.updateRecord(attempt(7, false, null)));
        service.updateRecord(attempt(7, false, null));
        service.updateRecord(attempt(7, true, "NONE"));
        service.updateRecord(attempt(null, false, null));
        // Operator 7's three attempts merge into one row with 1 success and 2 errors. The "NONE"
        // dispose code is expected to leave the stored code null, and a null operator gets its own
        // row.
        assertEquals(Arrays.asList("7:1/2/null", "null:0/1/null"), records());

        DefenseRecordVo count = new DefenseRecordVo();
        count.getSearch().setIp(ip);
        count.getSearch().setCode("LOGIN");
        assertEquals(Integer.valueOf(1), service.ipOpUserCount(count));
        service.updateRecord(attempt(8, false, "IP_CONFINE"));
        // The null-operator row is not counted, so the count goes from 1 (operator 7) to 2 once
        // operator 8 appears.
        assertEquals(Integer.valueOf(2), service.ipOpUserCount(count));
        // A dispose code given on one attempt is expected on every row of the ip.
        assertEquals(Arrays.asList("7:1/2/IP_CONFINE", "null:0/1/IP_CONFINE", "8:0/1/IP_CONFINE"), records());

        service.reset(attempt(7, true, null));
        // The reset zeroes operator 7's counts and clears its dispose code, and leaves the other
        // rows as they were.
        assertEquals(Arrays.asList("7:0/0/null", "null:0/1/IP_CONFINE", "8:0/1/IP_CONFINE"), records());
    }
}
