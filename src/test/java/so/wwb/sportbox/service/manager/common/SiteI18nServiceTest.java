/*
 * Tests the site text service on rows keyed by site, module, type, key and locale, with a per-run
 * site and key so that only this run's rows are read back. text builds an unsaved row and insert
 * stores it. texts lists one site's rows of one type in id order as key/locale=value, with the run
 * key shown as "K". The three tests cover replacing a close reminder and loading cache maps,
 * saving game tags and site texts, and inserting while skipping existing rows plus deleting by
 * key.
 */
package so.wwb.sportbox.service.manager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.common.ISiteI18nService;
import so.wwb.sportbox.model.manager.common.po.SiteI18n;
import so.wwb.sportbox.model.manager.common.vo.SiteGameTagCustomerVo;
import so.wwb.sportbox.model.manager.common.vo.SiteI18nListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteI18nVo;

public class SiteI18nServiceTest extends ProviderTestBase {

    private final ISiteI18nService service = service(ISiteI18nService.class);
    private final int site = (int) (System.nanoTime() % 100_000_000) + 500_000_000;
    private final String key = "k" + System.nanoTime();

    private static SiteI18n text(Integer siteId, String module, String type, String key, String locale, String value) {
        SiteI18n t = new SiteI18n();
        t.setSiteId(siteId);
        t.setModule(module);
        t.setType(type);
        t.setKey(key);
        t.setLocale(locale);
        t.setValue(value);
        return t;
    }

    private void insert(SiteI18n t) {
        SiteI18nVo vo = new SiteI18nVo();
        vo.setResult(t);
        service.insert(vo);
    }

    private List<String> texts(Integer siteId, String type) {
        SiteI18nListVo list = new SiteI18nListVo();
        list.getSearch().setSiteId(siteId);
        list.getSearch().setType(type);
        list.getQuery().addOrder("id", org.soul.commons.query.sort.Direction.ASC);
        List<String> values = new ArrayList<>();
        for (SiteI18n t : service.allSearch(list)) {
            // Replacing the run key with "K" keeps the expected strings fixed, while generated
            // 32-character keys pass through unchanged.
            values.add(t.getKey().replace(key, "K") + "/" + t.getLocale() + "=" + t.getValue());
        }
        return values;
    }

    @Test
    public void closeReminderReplacesAllLocalesAndLoadBuildsTheCacheEntries() {
        insert(text(site, "setting", "close", key, "ja_JP", "old"));
        insert(text(site, "setting", "tip", key, "zh_CN", "tip"));

        SiteI18nVo vo = new SiteI18nVo();
        vo.setResult(text(null, "setting", "close", key, null, null));
        vo.getSearch().setSiteId(site);
        vo.setSv(Arrays.asList(text(999, "setting", "close", key, "zh_CN", "关"), text(null, "setting", "close", key, "en_US", "closed")));
        service.saveCloseReminder(vo);
        // One new entry carries site 999 and one carries no site, and both are expected under the
        // search site; the old ja_JP close row is expected to be gone and the tip row to stay.
        assertEquals(Arrays.asList("K/zh_CN=关", "K/en_US=closed"), texts(site, "close"));

        SiteI18nVo load = new SiteI18nVo();
        load.getSearch().setSiteId(site);
        load.getSearch().setModule("setting");
        load.getSearch().setType("close");
        Map<String, Map<String, SiteI18n>> one = service.load(load);
        // Outer keys join site, module and type with colons, and inner keys join key and locale,
        // with en_US expected before zh_CN.
        assertEquals(Arrays.asList(site + ":setting:close"), new ArrayList<>(one.keySet()));
        assertEquals(Arrays.asList(key + ":en_US", key + ":zh_CN"), new ArrayList<>(one.get(site + ":setting:close").keySet()));

        load.getSearch().setModule(null);
        Map<String, Map<String, SiteI18n>> all = service.load(load);
        // Without a module, the load returns every type of the site, here close and tip.
        assertEquals(Arrays.asList(site + ":setting:close", site + ":setting:tip"), new ArrayList<>(all.keySet()));
        assertEquals(2, all.get(site + ":setting:close").size());
    }

    @Test
    public void gameTagsAndSiteTextsInsertNewRowsAndUpdateValuesOfExistingOnes() {
        SiteI18n kept = text(site, "master_setting", "game_tag", key, "zh_CN", "热门");
        insert(kept);
        kept.setValue("最热");
        SiteGameTagCustomerVo existing = new SiteGameTagCustomerVo();
        existing.setKey(key);
        // A group that has a key updates the value of its existing row in place.
        existing.setList(Arrays.asList(kept));
        SiteGameTagCustomerVo added = new SiteGameTagCustomerVo();
        added.setList(Arrays.asList(text(null, null, null, null, "zh_CN", "新"), text(null, null, null, null, "en_US", "new")));
        SiteI18nListVo tags = new SiteI18nListVo();
        tags.setSiteId(site);
        // The second group has no key, so its two locales are expected as new rows sharing one
        // generated lowercase hex key.
        tags.setGameTagList(Arrays.asList(existing, added));
        assertTrue(service.saveGameTagI18n(tags).isSuccess());
        List<String> saved = texts(site, "game_tag");
        assertEquals("K/zh_CN=最热", saved.get(0));
        assertEquals(3, saved.size());
        assertTrue(saved.get(1).matches("[0-9a-f]{32}/zh_CN=新"));
        assertEquals(saved.get(1).substring(0, 32), saved.get(2).substring(0, 32));

        SiteI18nListVo nothing = new SiteI18nListVo();
        nothing.setGameTagList(new ArrayList<>());
        // A list with no groups is reported as not successful.
        assertEquals(false, service.saveGameTagI18n(nothing).isSuccess());

        SiteI18n changed = text(site, "setting", "name", key, "zh_CN", "站");
        insert(changed);
        changed.setValue("站点");
        changed.setLocale("ignored");
        SiteI18nListVo texts = new SiteI18nListVo();
        texts.setResult(Arrays.asList(changed, text(site, "setting", "name", key, "en_US", "site")));
        service.saveSiteI18n(texts);
        // The existing zh_CN row gets its new value but keeps its stored locale, and the en_US row
        // is added as a new row.
        assertEquals(Arrays.asList("K/zh_CN=站点", "K/en_US=site"), texts(site, "name"));
    }

    @Test
    public void hideInsertSkipsExistingTextsAndDeleteByKeyReachesEverySite() {
        insert(text(site, "setting", "notice", key, "zh_CN", "原"));
        SiteI18nListVo list = new SiteI18nListVo();
        list.setResult(Arrays.asList(text(site, "setting", "notice", key, "zh_CN", "重复"),
                text(site, "setting", "notice", key, "en_US", "notice"), text(site + 1, "setting", "notice", key, "zh_CN", "另")));
        // Only the en_US row of this site and the zh_CN row of site+1 are new; the zh_CN duplicate
        // is skipped, so 2 rows are inserted and the original value stays.
        assertEquals(2, service.hideInsertI18n(list));
        assertEquals(Arrays.asList("K/zh_CN=原", "K/en_US=notice"), texts(site, "notice"));

        SiteI18nVo vo = new SiteI18nVo();
        vo.getSearch().setModule("setting");
        vo.getSearch().setType("notice");
        vo.getSearch().setKey(key);
        // No site is set on the search, so rows with this module, type and key are removed for
        // every site.
        service.deleSiteI18nByModuleAndKey(vo);
        assertTrue(texts(site, "notice").isEmpty());
        assertTrue(texts(site + 1, "notice").isEmpty());
    }
}
