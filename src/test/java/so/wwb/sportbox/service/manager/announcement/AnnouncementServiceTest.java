/*
 * Checks the announcement service's three list queries against one shared set of rows. A per-run
 * site number and tag keep this run's rows apart from others. announce stores a row whose content
 * starts with the tag, query builds a list request with site, content filter and paging, and
 * contents reduces a result to its content strings. The single test registers a merchant under a
 * shareholder, inserts six announcements that differ in type, target and date, then reads the
 * marquee, history and mobile lists in turn.
 */
package so.wwb.sportbox.service.manager.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.announcement.IAnnouncementService;
import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.announcement.vo.AnnouncementListVo;
import so.wwb.sportbox.model.manager.announcement.vo.AnnouncementVo;

public class AnnouncementServiceTest extends ProviderTestBase {

    private final IAnnouncementService service = service(IAnnouncementService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * Derived from the clock so each run gets its own site and tag; for example a clock value
     * ending in 789,012 gives site 6,789,012 and tag "t6789012".
     */
    private final int site = (int) (System.nanoTime() % 1_000_000) + 6_000_000;
    private final String tag = "t" + site;

    private void announce(String type, String content, String shareholder, String merchant, Date created) {
        AnnouncementVo vo = new AnnouncementVo();
        Announcement a = new Announcement();
        // Every row is stored with site id "0", so the site-specific queries below are expected to
        // pick rows by type and target codes instead.
        a.setSiteId("0");
        a.setAnnType(type);
        a.setContent(tag + " " + content);
        a.setShareholderCode(shareholder);
        a.setMerchantCode(merchant);
        a.setCreateTime(created);
        vo.setResult(a);
        assertTrue(service.insert(vo).isSuccess());
    }

    private static List<String> contents(AnnouncementListVo list) {
        List<String> contents = new ArrayList<>();
        for (Announcement a : list.getResult()) {
            contents.add(a.getContent());
        }
        return contents;
    }

    private AnnouncementListVo query(Integer siteId, String content, int pageNumber, int pageSize) {
        AnnouncementListVo list = new AnnouncementListVo();
        // A null site leaves the search site null, which the test uses to list announcements with
        // no target filtering.
        list.getSearch().setSiteId(siteId == null ? null : siteId.toString());
        list.getSearch().setContent(content);
        list.getPaging().setPageNumber(pageNumber);
        list.getPaging().setPageSize(pageSize);
        return list;
    }

    @Test
    public void listsShowTheSitesAnnouncementsByTypeTargetDateAndContent() {
        Date now = new Date();
        // Two days back (172,800,000 ms), so the "feed" row falls before today for the mobile date
        // filters below.
        Date yesterday = new Date(now.getTime() - 86_400_000L * 2);
        // Registers merchant code M<site> with owner S<site> for the site; the marquee assertions
        // that keep "mine" and "shareholder's" and drop the "X" merchant's row depend on this
        // link.
        jdbc.update("INSERT INTO sys_user_extend (site_id, user_type, code, owner_code) VALUES (?, '2', ?, ?)", site, "M" + site, "S" + site);
        announce("platform", "all", null, null, now);
        announce("hg", "feed", null, null, yesterday);
        announce("mt_playercenter", "mine", "S" + site, "M" + site, now);
        announce("platform", "shareholder's", "S" + site, null, now);
        announce("platform", "other merchant's", "S" + site, "X" + site, now);
        announce("other", "other type", null, null, now);

        // marquee of the site: untargeted, its shareholder's and its own, of the three types
        List<String> marquee = contents(service.getAnnouncementList(query(site, null, 1, 20)));
        assertTrue(marquee.containsAll(List.of(tag + " all", tag + " feed", tag + " mine", tag + " shareholder's")));
        assertFalse(marquee.contains(tag + " other merchant's"));
        assertFalse(marquee.contains(tag + " other type"));
        // without a site nothing is aimed away
        assertTrue(contents(service.getAnnouncementList(query(null, null, 1, 20))).contains(tag + " other merchant's"));

        // history: content filter with highlight, full count, offset paging (newest first)
        AnnouncementListVo page2 = service.getAllAnnouncementList(query(site, tag, 2, 2));
        assertEquals(4, page2.getPaging().getTotalCount());
        String mark = "<span style=\"color:red\">" + tag + "</span>";
        // The four site-visible matches are "all", "feed", "mine" and "shareholder's"; "all",
        // "mine" and "shareholder's" share one time, so the expected page 2 implies that later
        // inserts come first on ties, leaving "all" and then the older "feed", each with the tag
        // wrapped in the red span.
        assertEquals(List.of(mark + " all", mark + " feed"), contents(page2));
        assertEquals("0", page2.getSearch().getDatetype());

        // mobile: "1" created today, any other code before today; full count
        AnnouncementListVo today = query(site, tag, 1, 10);
        today.getSearch().setCreatetimetype("1");
        // Today's matches are "all", "mine" and "shareholder's", while "feed" is two days old.
        assertEquals(3, service.getMobileAnnouncementList(today).getPaging().getTotalCount());
        AnnouncementListVo earlier = query(site, tag, 1, 10);
        earlier.getSearch().setCreatetimetype("x");
        assertEquals(List.of(tag + " feed"), contents(service.getMobileAnnouncementList(earlier)));
        AnnouncementListVo any = query(site, tag, 1, 2);
        any.getSearch().setCreatetimetype("0");
        // Code "0" counts all four matches regardless of date, and the page size of 2 does not
        // reduce the total.
        assertEquals(4, service.getMobileAnnouncementList(any).getPaging().getTotalCount());
    }
}
