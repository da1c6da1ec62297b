/*
 * Checks that the common facade's IP lookup returns the city of the range holding an address. The
 * test stores two adjacent 256-address ranges inside a random /16 block and looks up one address
 * in each.
 */
package so.wwb.sportbox.facade.common;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.common.IIpDbService;
import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbVo;

/** G9: the IP lookup that the other programs call through the common facade. */
public class CommonFacadeTest extends ProviderTestBase {

    private final ICommonFacade facade = service(ICommonFacade.class);

    private static IpDbVo ip(long start, String city) {
        IpDbVo vo = new IpDbVo();
        vo.setResult(new IpDb());
        vo.getResult().setIpStart(start);
        vo.getResult().setIpEnd(start + 255);
        vo.getResult().setCity(city);
        return vo;
    }

    @Test
    public void getIpDbFindsTheRangeOfTheAddress() {
        long block = (System.nanoTime() % 51_200 + 256) * 65_536;  // a random /16 block
        service(IIpDbService.class).insert(ip(block, "Manila"));
        service(IIpDbService.class).insert(ip(block + 256, "Cebu"));
        IpDbVo vo = new IpDbVo();
        // x.y.1.7 is block + 263, inside Cebu's block + 256 to block + 511; x.y.0.200 below is
        // block + 200, inside Manila's block to block + 255.
        vo.getSearch().setIpStr((block >> 24) + "." + (block >> 16 & 255) + ".1.7");
        assertEquals("Cebu", facade.getIpDb(vo).getCity());
        vo.getSearch().setIpStr((block >> 24) + "." + (block >> 16 & 255) + ".0.200");
        assertEquals("Manila", facade.getIpDb(vo).getCity());
    }
}
