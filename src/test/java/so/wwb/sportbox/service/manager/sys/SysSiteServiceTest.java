/*
 * Checks the site service's lookups and settings against a database. Sites are built through
 * service.insert, all owned by one clock-derived user id, and some tables are seeded or read
 * directly through a JdbcTemplate. The first test creates a top-level normal site, a top-level
 * unbuilt site and a child of the first, then checks how each query treats owner, parent, status,
 * code and id. The second checks that single-setting saves leave other columns alone and how the
 * player-import window opens and closes. The third checks which announcement becomes the
 * maintenance message for a given publish time.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

import javax.sql.DataSource;

import org.junit.Test;
import org.soul.model.security.privilege.vo.SysUserVo;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.data.manager.announcement.SystemAnnouncementMapper;
import so.wwb.sportbox.iservice.manager.sys.ISysSiteService;
import so.wwb.sportbox.model.enums.sys.SysSiteStatusEnum;
import so.wwb.sportbox.model.manager.announcement.po.SystemAnnouncement;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public class SysSiteServiceTest extends ProviderTestBase {

    private final ISysSiteService service = service(ISysSiteService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * Owner id near 2,000,000 taken from the clock; all sites made by site() belong to it, so
     * owner-wide counts such as 3 see only this test's sites.
     */
    private final int owner = (int) (System.nanoTime() % 1_000_000) + 2_000_000;

    /**
     * Inserts through the service and returns the stored site with its generated id; servers is
     * "srv-" plus the code, which loadServers is checked against.
     */
    private SysSite site(Integer parentId, SysSiteStatusEnum status, String code) {
        SysSite site = new SysSite();
        site.setParentId(parentId);
        site.setSysUserId(owner);
        site.setStatus(status.getCode());
        site.setCode(code);
        site.setServers("srv-" + code);
        SysSiteVo vo = new SysSiteVo();
        vo.setResult(site);
        return service.insert(vo).getResult();
    }

    private static List<Integer> ids(List<SysSite> sites) {
        return sites.stream().map(SysSite::getId).collect(Collectors.toList());
    }

    @Test
    public void siteQueriesByOwnerParentAndStatus() {
        // One top-level NORMAL site, one top-level UNBUILDDB site, and a NORMAL child of the
        // first.
        SysSite top = site(0, SysSiteStatusEnum.NORMAL, "t" + owner);
        SysSite unbuilt = site(0, SysSiteStatusEnum.UNBUILDDB, "u" + owner);
        SysSite child = site(top.getId(), SysSiteStatusEnum.NORMAL, "c" + owner);

        // getAllSite: built top-level sites, whatever the caller put in parentId and status.
        SysSiteListVo list = new SysSiteListVo();
        list.getSearch().setParentId(top.getId());
        List<Integer> all = ids(service.getAllSite(list));
        assertTrue(all.contains(top.getId()));
        assertFalse(all.contains(unbuilt.getId()) || all.contains(child.getId()));

        list = new SysSiteListVo();
        list.getSearch().setSysUserId(owner);
        list.getSearch().setStatus(SysSiteStatusEnum.UNBUILDDB.getCode());
        // With status set to UNBUILDDB, the owner's query returns top and child in that order and
        // leaves out the unbuilt site.
        assertEquals(Arrays.asList(top.getId(), child.getId()), ids(service.querySitesByMasterId(list)));
        list.getSearch().setStatus(null);
        // Without a status, all three of the owner's sites come back.
        assertEquals(3, service.bySysUserId(list).getResult().size());
        // queryMasterSites includes both top-level sites of the owner.
        assertTrue(ids(service.queryMasterSites(list)).containsAll(Arrays.asList(top.getId(), unbuilt.getId())));
        List<Integer> normal = ids(service.getAllNormalSite(new SysSiteListVo()));
        // An empty search returns the normal sites, child included, but not the unbuilt one.
        assertTrue(normal.containsAll(Arrays.asList(top.getId(), child.getId())) && !normal.contains(unbuilt.getId()));

        SysSiteVo vo = new SysSiteVo();
        vo.setResult(new SysSite());
        vo.getResult().setSysUserId(owner);
        // Counts by the owner in the vo's result: the three sites made above.
        assertEquals(Integer.valueOf(3), service.countSiteNum(vo));

        list.getSearch().setCode("c" + owner);
        // Resolves the child's code to its site.
        assertEquals(child.getId(), service.searchCodeToid(list).getId());
        // loadServers maps each site code to its servers string.
        assertEquals("srv-t" + owner, service.loadServers(vo).get("t" + owner));
        // load keys the sites by their id written as a string.
        assertEquals(unbuilt.getId(), service.load(vo).get(String.valueOf(unbuilt.getId())).getId());

        // The owner's account code and the accounts of the site.
        jdbc.update("INSERT INTO sys_user_extend (id, code, site_id) VALUES (?, ?, ?)", owner, "acc" + owner, top.getId());
        vo.getSearch().setId(top.getId());
        // The vo now holds the owner id in its result and the top site in its search, and the
        // expected code is that account row's code.
        assertEquals("acc" + owner, service.searchUserCode(vo));
        // The same account is listed for the top site.
        assertEquals("acc" + owner, service.searchSysUserList(top.getId()).get(0).getCode());
    }

    @Test
    public void settingsWriteOnlyTheirColumnAndImportWindow() {
        SysSite site = site(0, SysSiteStatusEnum.NORMAL, "s" + owner);
        SysSiteVo vo = new SysSiteVo();
        vo.setResult(new SysSite());
        vo.getResult().setId(site.getId());
        vo.getResult().setMaxProfit(new BigDecimal("1234.50"));
        // A changed code is passed along, yet saveSiteMaxProfit writes only the profit; the code
        // check below proves the code was left alone.
        vo.getResult().setCode("changed");
        assertTrue(service.saveSiteMaxProfit(vo).isSuccess());
        vo.getResult().setMainLanguage("zh_CN");
        service.updateMainLanguage(vo);
        vo.getSearch().setId(site.getId());
        SysSite saved = service.get(vo).getResult();
        // compareTo ignores scale, so a stored 1234.5 would also pass.
        assertEquals(0, new BigDecimal("1234.50").compareTo(saved.getMaxProfit()));
        assertEquals("zh_CN", saved.getMainLanguage());
        assertEquals("s" + owner, saved.getCode());

        SysSiteListVo lang = new SysSiteListVo();
        lang.getSearch().setId(site.getId());
        lang.getSearch().setMainLanguage("zh_CN");
        // The site is found by id and its new main language.
        assertEquals(1, service.queryLange(lang).getResult().size());

        // Import window: open until importPlayersTime, closed after it or when unset.
        assertNull(service.getSiteImport(vo));
        saved.setImportPlayersTime(new Date(System.currentTimeMillis() + 60_000));
        vo.setResult(saved);
        // A full update writes the new time; one minute ahead leaves the window open, so the site
        // comes back.
        service.update(vo);
        assertEquals(site.getId(), service.getSiteImport(vo).getId());
        // One minute in the past closes the window again.
        saved.setImportPlayersTime(new Date(System.currentTimeMillis() - 60_000));
        service.update(vo);
        assertNull(service.getSiteImport(vo));

        // Player language: every user with the old locale moves to the new one; the call returns 0.
        String from = "f" + owner, to = "t" + owner;
        jdbc.update("INSERT INTO sys_user (default_locale) VALUES (?), (?)", from, from);
        SysUserVo users = new SysUserVo();
        users.setResult(new org.soul.model.security.privilege.po.SysUser());
        users.getResult().setDefaultLocale(to);
        users.getSearch().setDefaultLocale(from);
        assertEquals(0, service.updatePlayerLanguage(users));
        // The count is made on the run's own locale string, so rows left by other runs do not
        // change the result of 2.
        assertEquals(Integer.valueOf(2), jdbc.queryForObject("SELECT COUNT(*)::int FROM sys_user WHERE default_locale = ?", Integer.class, to));
    }

    @Test
    public void maintainMessageIsTheNewestAnnouncementAfterThePublishTime() {
        // Announcements are built around one fixed moment: one an hour earlier, then one and two
        // minutes later, and newest is left on the last.
        SysSite site = site(0, SysSiteStatusEnum.NORMAL, "m" + owner);
        long now = System.currentTimeMillis();
        SystemAnnouncementMapper announcements = service(SystemAnnouncementMapper.class);
        SystemAnnouncement newest = null;
        for (long offset : new long[] {-3_600_000, 60_000, 120_000}) {
            SystemAnnouncement a = new SystemAnnouncement();
            a.setSiteId(site.getId());
            a.setAnnouncementType("maintain");
            a.setAnnouncementSubtype("site");
            a.setOperateTime(new Date(now + offset));
            announcements.insert(a);
            newest = a;
        }
        SiteLanguage zh = new SiteLanguage();
        zh.setLanguage("zh_CN");
        SiteLanguage en = new SiteLanguage();
        en.setLanguage("en_US");

        SysSiteVo vo = new SysSiteVo();
        vo.getSearch().setId(site.getId());
        vo.setAnnouncementType("maintain");
        vo.setAnnouncementSubType("site");
        // With the publish time at now, the one from an hour before is left out, and the newest of
        // the two later ones is chosen.
        vo.setPublishTime(new Date(now));
        vo.setSiteLanguageList(Arrays.asList(zh, en));
        vo = service.getMaintainMessage(vo);
        assertEquals(newest.getId(), vo.getAnnouncement().getId());
        // With no i18n rows stored, one entry per site language is returned, in the order the
        // languages were given.
        assertEquals(Arrays.asList("zh_CN", "en_US"), vo.getAnnouncementI18nList().stream().map(i -> i.getLocal()).collect(Collectors.toList()));
        // Once it has texts, its own i18n rows come back.
        jdbc.update("INSERT INTO system_announcement_i18n (system_announcement_id, local, content) VALUES (?, 'en_US', 'down')", newest.getId());
        // After the en_US text is added, the first entry returned carries it.
        assertEquals("down", service.getMaintainMessage(vo).getAnnouncementI18nList().get(0).getContent());

        // Nothing newer than the publish time: a blank announcement.
        vo.setPublishTime(new Date(now + 600_000));
        // Ten minutes ahead, no announcement is newer, so an announcement without an id comes
        // back.
        assertNull(service.getMaintainMessage(vo).getAnnouncement().getId());
    }
}
