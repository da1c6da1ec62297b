package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.ITyBallSealLogService;
import so.wwb.sportbox.model.manager.sys.po.TyBallSealLog;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealLogListVo;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealLogVo;

public class TyBallSealLogServiceTest extends ProviderTestBase {

    private final ITyBallSealLogService service = service(ITyBallSealLogService.class);
    private final String operator = "log" + System.nanoTime();

    private TyBallSealLogVo log(int type, int fullSealTime) {
        TyBallSealLog log = new TyBallSealLog();
        log.setType(type);
        log.setSealType("1");
        log.setOperatorName(operator);
        log.setFullSealTime(fullSealTime);
        log.setCreateTime(new Date());
        TyBallSealLogVo vo = new TyBallSealLogVo();
        vo.setResult(log);
        return vo;
    }

    @Test
    public void inheritedRecordCalls() {
        TyBallSealLogVo football = service.insert(log(30, 100));
        service.insert(log(31, 200));

        TyBallSealLogListVo list = new TyBallSealLogListVo();
        list.getSearch().setOperatorName(operator);
        assertEquals(2, service.search(list).getPaging().getTotalCount());
        assertEquals(2, service.allSearch(list).size());
        list.getSearch().setType(31);
        assertEquals(1, service.count(list));

        football.getResult().setFullSealTime(150);
        football.setProperties("fullSealTime");
        assertTrue(service.updateOnly(football).isSuccess());
        TyBallSealLogVo byId = new TyBallSealLogVo();
        byId.getSearch().setId(football.getResult().getId());
        assertEquals(Integer.valueOf(150), service.get(byId).getResult().getFullSealTime());

        assertTrue(service.delete(football).isSuccess());
        assertNull(service.get(byId).getResult());
    }
}
