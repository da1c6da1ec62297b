/*
 * Runs a create, partial update, full update and delete cycle on log rows that share a per-run
 * action name, so the searches by action see only the two rows inserted here.
 */
package so.wwb.sportbox.service.manager.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Date;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.api.IApiLogService;
import so.wwb.sportbox.model.manager.api.po.ApiLog;
import so.wwb.sportbox.model.manager.api.vo.ApiLogListVo;
import so.wwb.sportbox.model.manager.api.vo.ApiLogVo;

/** The inherited record calls (B17) of the services built on BaseService, through the api log. */
public class ApiLogServiceTest extends ProviderTestBase {

    private final IApiLogService service = service(IApiLogService.class);
    private final String action = "a" + System.nanoTime();

    private ApiLogVo log(String request) {
        ApiLogVo vo = new ApiLogVo();
        vo.setResult(new ApiLog());
        vo.getResult().setAction(action);
        vo.getResult().setRequest(request);
        vo.getResult().setCreateTime(new Date());
        // Returns the vo from the insert, whose result carries the generated id that the later get
        // calls use.
        return service.insert(vo);
    }

    @Test
    public void inheritedRecordCalls() {
        ApiLogVo first = log("one");
        log("two");
        ApiLogListVo list = new ApiLogListVo();
        list.getSearch().setAction(action);
        assertEquals(2, service.count(list));
        assertEquals(2, service.search(list).getResult().size());

        first.getResult().setResponse("ok");
        first.getResult().setRequest(null);
        first.setProperties("response");
        // With properties limited to "response", only that column is written, so the stored
        // request stays "one" even though the object's request is now null.
        assertTrue(service.updateOnly(first).isSuccess());
        ApiLogVo byId = new ApiLogVo();
        byId.getSearch().setId(first.getResult().getId());
        assertEquals("one", service.get(byId).getResult().getRequest());
        assertEquals("ok", service.get(byId).getResult().getResponse());

        first.getResult().setRequest("changed");
        // A plain update writes every field, so the new request replaces the stored one.
        service.update(first);
        assertEquals("changed", service.get(byId).getResult().getRequest());

        assertTrue(service.delete(first).isSuccess());
        assertNull(service.get(byId).getResult());
        // After the first row is deleted, only "two" is left for this action.
        assertEquals(1, service.allSearch(list).size());
    }
}
