/*
 * Inserts three scheme changes for one site, at two days ago, one day ago and one day ahead, and
 * checks that getNearestOne picks the latest change not after the search time.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Date;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.merchant.site.ISiteSchemeChangeService;
import so.wwb.sportbox.model.merchant.site.po.SiteSchemeChange;
import so.wwb.sportbox.model.merchant.site.vo.SiteSchemeChangeVo;

public class SiteSchemeChangeServiceTest extends ProviderTestBase {

    private static final long DAY = 86_400_000L;

    @Test
    public void nearestOneIsTheLatestChangeNotAfterTheTime() {
        ISiteSchemeChangeService service = service(ISiteSchemeChangeService.class);
        // A per-run site id from 6,000,000 to 6,999,999.
        int site = (int) (System.nanoTime() % 1_000_000) + 6_000_000;
        long now = System.currentTimeMillis();
        for (int day : new int[] {-2, -1, 1}) {
            SiteSchemeChangeVo vo = new SiteSchemeChangeVo();
            vo.setResult(new SiteSchemeChange());
            vo.getResult().setSiteId(site);
            // Scheme ids are 100 + day: 98, 99 and 101.
            vo.getResult().setSchemeId(100 + day);
            vo.getResult().setChangeTime(new Date(now + day * DAY));
            service.insert(vo);
        }
        SiteSchemeChangeVo point = new SiteSchemeChangeVo();
        point.getSearch().setSiteId(site);
        // With no time given the result is 99, the change a day ago; 101 lies a day ahead and is
        // skipped.
        assertEquals(Integer.valueOf(99), service.getNearestOne(point).getResult().getSchemeId());
        // One and a half days ago lies between the first two changes, so 98 is chosen.
        point.getSearch().setChangeTime(new Date(now - DAY - DAY / 2));
        assertEquals(Integer.valueOf(98), service.getNearestOne(point).getResult().getSchemeId());
        // Three days ago precedes every change, so there is no result.
        point.getSearch().setChangeTime(new Date(now - 3 * DAY));
        assertNull(service.getNearestOne(point).getResult());
    }
}
