/*
 * Exercises the record calls that the log service inherits: insert, search with a paging total,
 * allSearch, updateOnly of one property, get by id, delete and count. Every search is filtered by
 * a per-run site id, so only this run's two logs are counted.
 */
package so.wwb.sportbox.service.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.game.IPayScoreLogService;
import so.wwb.sportbox.model.game.po.PayScoreLog;
import so.wwb.sportbox.model.game.vo.PayScoreLogListVo;
import so.wwb.sportbox.model.game.vo.PayScoreLogVo;

public class PayScoreLogServiceTest extends ProviderTestBase {

    private final IPayScoreLogService service = service(IPayScoreLogService.class);
    /**
     * For a non-negative nanoTime this gives 3,000,000 to 3,999,999, apart from the 1,000,000
     * range in PayScoreServiceTest.
     */
    private final int site = (int) (System.nanoTime() % 1_000_000) + 3_000_000;

    private PayScoreLogVo log(double amount) {
        PayScoreLog log = new PayScoreLog();
        log.setSiteId(site);
        log.setPayScore(amount);
        log.setIsPay(true);
        log.setMode("live");
        log.setPayDate(new Date());
        PayScoreLogVo vo = new PayScoreLogVo();
        vo.setResult(log);
        return vo;
    }

    @Test
    public void inheritedRecordCalls() {
        PayScoreLogVo first = service.insert(log(10.0));
        service.insert(log(20.0));
        assertTrue(first.isSuccess());

        PayScoreLogListVo list = new PayScoreLogListVo();
        list.getSearch().setSiteId(site);
        assertEquals(2, service.search(list).getPaging().getTotalCount());
        assertEquals(2, service.allSearch(list).size());

        first.getResult().setPayScore(15.0);
        // Naming "payScore" limits updateOnly to that one column.
        first.setProperties("payScore");
        service.updateOnly(first);
        PayScoreLogVo byId = new PayScoreLogVo();
        byId.getSearch().setId(first.getResult().getId());
        // The update is read back by id: 10.0 became 15.0.
        assertEquals(15.0, service.get(byId).getResult().getPayScore(), 0.001);

        service.delete(first);
        // After delete, get returns a null result, and the site's count drops from 2 to 1.
        assertNull(service.get(byId).getResult());
        assertEquals(1, service.count(list));
    }
}
