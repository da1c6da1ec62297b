/*
 * Checks address lookup and amendment in the IP database service. range inserts a 256-address row
 * inside a per-run /16 block, and text turns a numeric address into dotted form for lookup. getIp
 * is expected to return the row covering the address, or else the shared IpDb.NULL object. The
 * second test turns an amendment into a single-address row.
 */
package so.wwb.sportbox.service.manager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.common.IIpDbService;
import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;
import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendVo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbVo;

public class IpDbServiceTest extends ProviderTestBase {

    private final IIpDbService service = service(IIpDbService.class);
    /** a random /16 block between 1.0.0.0 and 200.255.0.0 */
    private final long block = (System.nanoTime() % 51_200 + 256) * 65_536;

    private static String text(long ip) {
        return (ip >> 24) + "." + (ip >> 16 & 255) + "." + (ip >> 8 & 255) + "." + (ip & 255);
    }

    private void range(long start, String city) {
        IpDb row = new IpDb();
        row.setIpStart(start);
        row.setIpEnd(start + 255);
        row.setCity(city);
        IpDbVo vo = new IpDbVo();
        vo.setResult(row);
        service.insert(vo);
    }

    private IpDb lookup(String ip) {
        IpDbVo vo = new IpDbVo();
        vo.getSearch().setIpStr(ip);
        return service.getIp(vo);
    }

    @Test
    public void getIpFindsTheNearestRangeStartingAtOrBelowTheAddress() {
        range(block, "A");
        range(block + 256, "B");
        assertEquals("A", lookup(text(block + 200)).getCity());
        assertEquals("B", lookup(text(block + 256)).getCity());
        assertEquals("B", lookup(text(block + 263)).getCity());
        // B covers block+256 to block+511, so block+600 lies past its end even though B is the
        // nearest range starting below it.
        assertSame(IpDb.NULL, lookup(text(block + 600))); // past the end of B
        // A three-part address and a null address both give the NULL object rather than an
        // exception.
        assertSame(IpDb.NULL, lookup("10.1.2"));
        assertSame(IpDb.NULL, lookup(null));
    }

    @Test
    public void amendToDbMakesAOneAddressRangeWithTheAmendedPlace() {
        IpDbAmend amend = new IpDbAmend();
        amend.setId(5L);
        amend.setIp(block + 9);
        amend.setCountry("CN");
        amend.setCity("Xiamen");
        IpDbAmendVo vo = new IpDbAmendVo();
        vo.setResult(amend);
        IpDb db = service.amendToDb(vo);
        assertEquals(Long.valueOf(block + 9), db.getIpStart());
        assertEquals(Long.valueOf(block + 9), db.getIpEnd());
        assertTrue(db.getIsAmend());
        assertEquals("Xiamen", db.getCity());
        assertEquals("CN", db.getCountry());
        // The conversion leaves the amendment's own ip unchanged.
        assertEquals(Long.valueOf(block + 9), amend.getIp());
    }
}
