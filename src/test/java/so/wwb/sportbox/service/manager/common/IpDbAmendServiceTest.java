package so.wwb.sportbox.service.manager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.common.IIpDbAmendService;
import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendListVo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendVo;

public class IpDbAmendServiceTest extends ProviderTestBase {

    private final IIpDbAmendService service = service(IIpDbAmendService.class);
    private final String country = "T" + System.nanoTime();

    private IpDbAmendVo amend(long ip, String city) {
        IpDbAmend amend = new IpDbAmend();
        amend.setIp(ip);
        amend.setCountry(country);
        amend.setCity(city);
        IpDbAmendVo vo = new IpDbAmendVo();
        vo.setResult(amend);
        return service.insert(vo);
    }

    @Test
    public void inheritedRecordCalls() {
        IpDbAmendVo first = amend(1, "a");
        amend(2, "b");
        assertTrue(first.isSuccess());

        IpDbAmendVo byId = new IpDbAmendVo();
        byId.getSearch().setId(first.getResult().getId());
        assertEquals("a", service.get(byId).getResult().getCity());

        IpDbAmendListVo list = new IpDbAmendListVo();
        list.getSearch().setCountry(country);
        list.getPaging().setPageSize(1);
        assertEquals(2, service.search(list).getPaging().getTotalCount());
        assertEquals(1, list.getResult().size());
        assertEquals(2, service.count(list));
        assertEquals(2, service.allSearch(list).size());

        first.getResult().setCity("c");
        first.getResult().setProvince("p");
        first.setProperties("city");
        service.updateOnly(first);
        assertNull(service.get(byId).getResult().getProvince());
        assertTrue(service.update(first).isSuccess());
        IpDbAmendVo byCity = new IpDbAmendVo();
        byCity.getSearch().setCountry(country);
        byCity.getSearch().setProvince("p");
        assertEquals("c", service.search(byCity).getResult().getCity());

        assertTrue(service.delete(first).isSuccess());
        assertNull(service.get(byId).getResult());
        assertEquals(1, service.count(list));
    }
}
