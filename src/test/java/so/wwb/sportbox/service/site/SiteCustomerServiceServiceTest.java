/*
 * Checks that load nests the active entries of each site under the site id and then the entry id,
 * both as strings, and that querySiteCustomer lists a site's entries of one type. Rows are written
 * through the same service first, under a site id taken from the clock so that earlier runs keep
 * to other keys.
 */
package so.wwb.sportbox.service.site;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.merchant.site.ISiteCustomerServiceService;
import so.wwb.sportbox.model.merchant.site.po.SiteCustomerService;
import so.wwb.sportbox.model.merchant.site.vo.SiteCustomerServiceVo;

public class SiteCustomerServiceServiceTest extends ProviderTestBase {

    private final ISiteCustomerServiceService service = service(ISiteCustomerServiceService.class);
    private final int site = (int) (System.nanoTime() % 1_000_000) + 5_000_000;

    private Integer add(int siteId, String type, boolean status) {
        SiteCustomerService entry = new SiteCustomerService();
        entry.setSiteId(siteId);
        entry.setType(type);
        entry.setStatus(status);
        SiteCustomerServiceVo vo = new SiteCustomerServiceVo();
        vo.setResult(entry);
        // The id comes from the result that insert returns, so the test relies on insert filling
        // it in.
        return service.insert(vo).getResult().getId();
    }

    @Test
    public void loadKeepsActiveEntriesPerSiteAndQueryListsAllOfAType() {
        Integer qq = add(site, "QQ", true);
        Integer online = add(site, "ONLINE", true);
        Integer off = add(site, "QQ", false);
        Integer other = add(site + 1, "QQ", true);

        Map<String, Map<String, SiteCustomerService>> cache = service.load(new SiteCustomerServiceVo());
        Map<String, SiteCustomerService> mine = cache.get(String.valueOf(site));
        // Comparing the key lists means exactly these two ids, in insertion order; the
        // status-false entry is dropped.
        assertEquals(new ArrayList<>(List.of(qq.toString(), online.toString())), new ArrayList<>(mine.keySet()));
        assertFalse(mine.containsKey(off.toString()));
        assertEquals(other, cache.get(String.valueOf(site + 1)).get(other.toString()).getId());

        List<SiteCustomerService> found = service.querySiteCustomer(site, "QQ");
        // Two, not one: both of the site's QQ entries count, the inactive one too, while the other
        // site's QQ entry does not.
        assertEquals(2, found.size());
        assertEquals(0, service.querySiteCustomer(site, "WECHAT").size());
    }
}
