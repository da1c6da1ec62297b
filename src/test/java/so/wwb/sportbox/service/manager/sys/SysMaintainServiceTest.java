/*
 * Exercises the site maintenance service against a live database, reading the sys_maintain and
 * announcement tables back through a JdbcTemplate to check what each call wrote. All rows are
 * scoped by a site id taken from the clock, so each run works on its own records. The first test
 * runs its steps in order: saveSysMainTain creates the records, savePlatformSysMain edits and
 * re-edits one, queryMaintain and getSysMainTainListVo list them, and disabledMaintain clears one.
 * Each step relies on the rows the previous one left. The second test checks that
 * updateSysMainTain updates a listed record and inserts new ones for the types still missing.
 */
package so.wwb.sportbox.service.manager.sys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.sql.DataSource;

import org.junit.Test;
import org.springframework.jdbc.core.JdbcTemplate;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.sys.ISysMaintainService;
import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.sys.po.SysMaintain;
import so.wwb.sportbox.model.manager.sys.vo.SysMaintainListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysMaintainVo;

public class SysMaintainServiceTest extends ProviderTestBase {

    private final ISysMaintainService service = service(ISysMaintainService.class);
    private final JdbcTemplate jdbc = new JdbcTemplate(service(DataSource.class));
    /**
     * Site id near 5,000,000 derived from the clock; the first test also uses site + 1, so both
     * ids stay in that band.
     */
    private final int site = (int) (System.nanoTime() % 1_000_000) + 5_000_000;

    /**
     * Sorted by maintain_type so the tests can pick records by position, for example index 0 is
     * type "1".
     */
    private List<Map<String, Object>> rows(int siteId) {
        return jdbc.queryForList("SELECT * FROM sys_maintain WHERE site_id = ? ORDER BY maintain_type", siteId);
    }

    /**
     * Builds the edit request: the search site and type select the record to save, and the
     * announcement content is what later shows up as the record's maintain_reason.
     */
    private SysMaintainVo edit(int siteId, String mainType, String content, Date start, Date end) {
        SysMaintainVo vo = new SysMaintainVo();
        vo.getSearch().setSiteId(siteId);
        vo.getSearch().setMaintainType(mainType);
        Announcement announcement = new Announcement();
        announcement.setSiteId("0");
        announcement.setAnnType("mt_playercenter");
        announcement.setContent(content);
        vo.setAnnouncement(announcement);
        vo.setMaintainStartTime(start);
        vo.setMaintainEndTime(end);
        // User id 9 is expected back in the saved record's maintain_operate_id column.
        vo._setUserId(9);
        return vo;
    }

    @Test
    public void newSitesGetTheirRecordsAndAPlatformMaintenanceReenablesADisabledSite() {
        int shareholderSite = site + 1;
        service.saveSysMainTain(site, "merchant");
        service.saveSysMainTain(shareholderSite, "shareholder");
        // A "merchant" site gets three records, while a "shareholder" site gets a single one of
        // type "1".
        assertEquals(3, rows(site).size());
        assertEquals("1", rows(shareholderSite).get(0).get("maintain_type"));
        assertEquals(1, rows(shareholderSite).size());

        // the site has a merchant (owner: a shareholder) and a DISABLED record
        jdbc.update("INSERT INTO sys_user_extend (site_id, user_type, code, owner_code) VALUES (?, '2', ?, ?)", site, "M" + site, "S" + site);
        // The type '2' row is then deleted, so the platform save below has to create it rather
        // than update it.
        jdbc.update("INSERT INTO sys_maintain (site_id, maintain_type, status) VALUES (?, '4', '0')", site);
        jdbc.update("DELETE FROM sys_maintain WHERE site_id = ? AND maintain_type = '2'", site);

        // The window opens one hour ahead and closes two hours ahead.
        Date start = new Date(System.currentTimeMillis() + 3_600_000L);
        Date end = new Date(System.currentTimeMillis() + 7_200_000L);
        // With announcement type "mt_playercenter", the new announcement takes the merchant code
        // and its owner code from the sys_user_extend row inserted above.
        service.savePlatformSysMain(edit(site, "2", "player centre down", start, end), "mt_playercenter", "2");
        Map<String, Object> player = jdbc.queryForMap("SELECT * FROM sys_maintain WHERE site_id = ? AND maintain_type = '2'", site);
        Map<String, Object> announcement = jdbc.queryForMap("SELECT * FROM announcement WHERE id = ?", player.get("announcement_id"));
        assertEquals("player centre down", announcement.get("content"));
        assertEquals("M" + site, announcement.get("merchant_code"));
        assertEquals("S" + site, announcement.get("shareholder_code"));
        assertEquals("1", player.get("status"));
        assertEquals(9, player.get("maintain_operate_id"));
        // After the save, the type '4' row inserted with status '0' reads status "1".
        assertEquals("1", jdbc.queryForObject("SELECT status FROM sys_maintain WHERE site_id = ? AND maintain_type = '4'", String.class, site));

        // a second edit updates the same record and links the new announcement; a platform one gets no codes
        service.savePlatformSysMain(edit(site, "2", "extended", start, new Date(end.getTime() + 60_000L)), "platform", "2");
        Map<String, Object> again = jdbc.queryForMap("SELECT * FROM sys_maintain WHERE site_id = ? AND maintain_type = '2'", site);
        // Same id: the second save updated the record found by site and type instead of adding
        // one.
        assertEquals(player.get("id"), again.get("id"));
        assertEquals("extended", again.get("maintain_reason"));
        // With announcement type "platform", the linked announcement carries no merchant code.
        assertNull(jdbc.queryForMap("SELECT * FROM announcement WHERE id = ?", again.get("announcement_id")).get("merchant_code"));

        // the platform's and the site's records, DISABLED left out, by type
        List<SysMaintain> shown = service.queryMaintain(site).getResult();
        List<String> ownTypes = new ArrayList<>();
        for (SysMaintain m : shown) {
            assertTrue(m.getSiteId() == 0 || m.getSiteId() == site);
            if (m.getSiteId() == site) {
                ownTypes.add(m.getMaintainType());
            }
        }
        // Only types 1, 2 and 3 of this site come back, in that order; the type '4' row is not
        // among them.
        assertEquals(List.of("1", "2", "3"), ownTypes);

        SysMaintainListVo list = new SysMaintainListVo();
        list.getSearch().setSiteId(site);
        list = service.getSysMainTainListVo(list);
        // All four records of the site are listed, and the user type "2" matches the user_type of
        // the merchant row inserted above.
        assertEquals(4, list.getResult().size());
        assertEquals("2", list.getUserType());

        // disabling clears the window; an unknown record fails
        SysMaintainVo disable = new SysMaintainVo();
        disable.setResult(new SysMaintain());
        disable.getResult().setId((Integer) again.get("id"));
        // Disabling works by record id alone, and success empties the start of the window.
        assertTrue(service.disabledMaintain(disable).isSuccess());
        assertNull(jdbc.queryForMap("SELECT * FROM sys_maintain WHERE id = ?", again.get("id")).get("maintain_start_time"));
        // No record has id -1, so the second call reports failure.
        disable.getResult().setId(-1);
        assertFalse(service.disabledMaintain(disable).isSuccess());
    }

    @Test
    public void editUpdatesKnownRecordsAndAddsOthersWithTheMissingTypes() {
        // A "shareholder" site starts with one record, of type "1", which becomes the known record
        // below.
        service.saveSysMainTain(site, "shareholder");
        SysMaintainListVo existing = new SysMaintainListVo();
        existing.getSearch().setSiteId(site);
        existing = service.getSysMainTainListVo(existing);
        SysMaintain known = existing.getResult().get(0);

        // The maintenance type is left null, so nothing in the search picks a single type; "both"
        // is the reason the new records receive.
        SysMaintainVo vo = edit(site, null, "both", new Date(), new Date());
        vo.setResult(new SysMaintain());
        vo.getResult().setSiteId(site);
        vo.getResult().setMaintainStartTime(new Date());
        // Status "2" on the known record checks that its own fields are written back.
        known.setStatus("2");
        // The known record plus two blank ones: the blanks are inserted with types "2" and "3",
        // the types the site lacks.
        vo.setSysMaintain(new SysMaintain[]{known, new SysMaintain(), new SysMaintain()});
        // 77 is passed as the announcement id, and the test expects it on the known record.
        service.updateSysMainTain(vo, existing, 77);

        List<Map<String, Object>> rows = rows(site);
        assertEquals(3, rows.size());
        assertEquals("2", rows.get(0).get("status"));
        assertEquals(77, rows.get(0).get("announcement_id"));
        assertEquals("2", rows.get(1).get("maintain_type"));
        assertEquals("3", rows.get(2).get("maintain_type"));
        assertEquals("both", rows.get(2).get("maintain_reason"));
    }
}
