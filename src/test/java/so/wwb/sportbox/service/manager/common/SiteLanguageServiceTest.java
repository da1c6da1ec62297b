/*
 * Checks the language rows of a per-run site. add inserts a language with a status, and languages
 * lists a site's rows as language/status. The test reads the in-use set through load,
 * availableLanguage and masterIsUse, then adds and removes a default language across two sites.
 * Every read here is expected to treat only status "1" as in use.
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
import so.wwb.sportbox.iservice.manager.common.ISiteLanguageService;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.vo.SiteLanguageListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteLanguageVo;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public class SiteLanguageServiceTest extends ProviderTestBase {

    private final ISiteLanguageService service = service(ISiteLanguageService.class);
    /**
     * A clock-derived id offset by 100,000,000, distinct from the offsets used by the other site
     * tests here.
     */
    private final int site = (int) (System.nanoTime() % 100_000_000) + 100_000_000;

    private void add(int siteId, String language, String status) {
        SiteLanguage row = new SiteLanguage();
        row.setSiteId(siteId);
        row.setLanguage(language);
        row.setStatus(status);
        SiteLanguageVo vo = new SiteLanguageVo();
        vo.setResult(row);
        service.insert(vo);
    }

    private List<String> languages(int siteId) {
        SiteLanguageListVo list = new SiteLanguageListVo();
        list.getSearch().setSiteId(siteId);
        List<String> names = new ArrayList<>();
        for (SiteLanguage l : service.allSearch(list)) {
            names.add(l.getLanguage() + "/" + l.getStatus());
        }
        return names;
    }

    @Test
    public void loadsLanguagesInUseAndEditsTheDefaultLanguageOfSites() {
        add(site, "zh_CN", "1");
        add(site, "en_US", "1");
        add(site, "ja_JP", "2");

        SiteLanguageVo vo = new SiteLanguageVo();
        vo.getSearch().setSiteId(site);
        Map<String, Map<String, SiteLanguage>> cache = service.load(vo);
        assertEquals(Arrays.asList(String.valueOf(site)), new ArrayList<>(cache.keySet()));
        List<String> cached = new ArrayList<>();
        for (Map.Entry<String, SiteLanguage> e : cache.get(String.valueOf(site)).entrySet()) {
            // Inner keys are the row ids as strings and the values keep insertion order, so ja_JP
            // with status "2" is absent.
            assertEquals(e.getKey(), e.getValue().getId().toString());
            cached.add(e.getValue().getLanguage());
        }
        assertEquals(Arrays.asList("zh_CN", "en_US"), cached);
        // Without a search site the caller's site is used; a site with no language in use gives an empty map.
        SiteLanguageVo byContext = new SiteLanguageVo();
        byContext._setSiteId(site);
        assertEquals(cache.keySet(), service.load(byContext).keySet());
        byContext._setSiteId(site + 1);
        assertTrue(service.load(byContext).isEmpty());

        SiteLanguageListVo available = new SiteLanguageListVo();
        available.getSearch().setSiteId(site);
        // availableLanguage returns the two in-use rows, and masterIsUse returns their language
        // names for the site given as search id.
        assertEquals(2, service.availableLanguage(available).size());
        SysSiteVo siteVo = new SysSiteVo();
        siteVo.getSearch().setId(site);
        assertEquals(Arrays.asList("zh_CN", "en_US"), service.masterIsUse(siteVo));

        SysSiteListVo sites = new SysSiteListVo();
        SysSite first = new SysSite();
        first.setId(site);
        SysSite second = new SysSite();
        second.setId(site + 1);
        sites.setResult(Arrays.asList(first, second));
        sites.setDefaultLanguage("th_TH");
        sites.setLogo("th.png");
        // Both sites get th_TH: site+1, which had none, gets a single row with status "2", and
        // site goes from three rows to four.
        assertTrue(service.addLanguage(sites));
        assertEquals(Arrays.asList("th_TH/2"), languages(site + 1));
        assertEquals(4, languages(site).size());

        // Deleting with the same list removes the th_TH row from both sites and leaves the
        // original three rows untouched.
        assertTrue(service.deleteLanguage(sites));
        assertTrue(languages(site + 1).isEmpty());
        assertEquals(Arrays.asList("zh_CN/1", "en_US/1", "ja_JP/2"), languages(site));
    }
}
