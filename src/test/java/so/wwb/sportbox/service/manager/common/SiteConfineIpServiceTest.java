/*
 * Checks the confined address ranges of a per-run site. range inserts a start/end pair, and load
 * is expected to return the site's ranges keyed by the site id. ipContains answers whether a
 * searched start/end pair lies inside a stored range, and getIpForOutestTengine returns rows
 * limited to the requested properties.
 */
package so.wwb.sportbox.service.manager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.common.ISiteConfineIpService;
import so.wwb.sportbox.model.manager.common.po.SiteConfineIp;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpVo;

public class SiteConfineIpServiceTest extends ProviderTestBase {

    private final ISiteConfineIpService service = service(ISiteConfineIpService.class);
    private final int site = (int) (System.nanoTime() % 100_000_000) + 400_000_000;

    private void range(long start, long end) {
        SiteConfineIp ip = new SiteConfineIp();
        ip.setSiteId(site);
        ip.setStartIp(start);
        ip.setEndIp(end);
        SiteConfineIpVo vo = new SiteConfineIpVo();
        vo.setResult(ip);
        service.insert(vo);
    }

    @Test
    public void loadsChecksAndListsTheConfinedRangesOfASite() {
        range(100, 199);
        range(300, 300);

        SiteConfineIpVo vo = new SiteConfineIpVo();
        vo.getSearch().setSiteId(site);
        Map<String, SiteConfineIp> cached = service.load(vo).get(String.valueOf(site));
        assertEquals(2, cached.size());

        vo.getSearch().setStartIp(150L);
        vo.getSearch().setEndIp(150L);
        // 150..150 falls inside 100..199, so the result is 1.
        assertEquals(1, service.ipContains(vo));
        vo.getSearch().setStartIp(150L);
        vo.getSearch().setEndIp(300L);
        // 150..300 spans the gap 200..299 between the two ranges, so no single range holds it and
        // the result is 0.
        assertEquals(0, service.ipContains(vo));

        SiteConfineIpListVo list = new SiteConfineIpListVo();
        list.getSearch().setSiteId(site);
        list.setProperties("startIp", "endIp");
        List<Map<String, Object>> rows = service.getIpForOutestTengine(list);
        assertEquals(2, rows.size());
        // Each row map carries only the two properties named on the list vo.
        assertEquals(2, rows.get(0).size());
        assertTrue(rows.get(0).containsKey("startIp"));
    }
}
