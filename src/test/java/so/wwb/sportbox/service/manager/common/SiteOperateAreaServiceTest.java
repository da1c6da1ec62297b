/*
 * Checks that a site's operating areas and languages come back together. area inserts an area code
 * and language inserts a language row, both for one per-run site. getAreaCurrancyLang receives an
 * empty area list vo and a site vo whose result and search both carry the site id. Its answer
 * holds the areas in insertion order and the languages with a close flag, and load is checked to
 * key the areas by site id.
 */
package so.wwb.sportbox.service.manager.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.Map;

import org.junit.Test;

import so.wwb.sportbox.ProviderTestBase;
import so.wwb.sportbox.iservice.manager.common.ISiteLanguageService;
import so.wwb.sportbox.iservice.manager.common.ISiteOperateAreaService;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;
import so.wwb.sportbox.model.manager.common.vo.SiteLanguageVo;
import so.wwb.sportbox.model.manager.common.vo.SiteOperateAreaListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteOperateAreaVo;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public class SiteOperateAreaServiceTest extends ProviderTestBase {

    private final ISiteOperateAreaService service = service(ISiteOperateAreaService.class);
    /**
     * A clock-derived id offset by 200,000,000, so these rows stay apart from the other site
     * tests.
     */
    private final int site = (int) (System.nanoTime() % 100_000_000) + 200_000_000;

    private void area(String code) {
        SiteOperateArea area = new SiteOperateArea();
        area.setSiteId(site);
        area.setCode(code);
        SiteOperateAreaVo vo = new SiteOperateAreaVo();
        vo.setResult(area);
        service.insert(vo);
    }

    private void language(String language, String status) {
        SiteLanguage row = new SiteLanguage();
        row.setSiteId(site);
        row.setLanguage(language);
        row.setStatus(status);
        SiteLanguageVo vo = new SiteLanguageVo();
        vo.setResult(row);
        // Language rows belong to another service, so they are inserted through that service.
        service(ISiteLanguageService.class).insert(vo);
    }

    @Test
    public void areasAndLanguagesOfASiteWithLanguagesInUseNotClosable() {
        area("CN");
        area("US");
        language("zh_CN", "1");
        language("en_US", "2");

        SysSiteVo siteVo = new SysSiteVo();
        SysSite result = new SysSite();
        result.setId(site);
        siteVo.setResult(result);
        siteVo.getSearch().setId(site);
        SysSiteVo answer = service.getAreaCurrancyLang(new SiteOperateAreaListVo(), siteVo);
        assertEquals(2, answer.getSiteOperateAreaList().size());
        assertEquals("CN", answer.getSiteOperateAreaList().get(0).getCode());
        List<SiteLanguage> languages = (List<SiteLanguage>) answer.getSiteLanguageList();
        assertEquals("zh_CN", languages.get(0).getLanguage());
        assertFalse(languages.get(0).getIsClose());
        // zh_CN with status "1" gets isClose false, and en_US with status "2" gets true.
        assertTrue(languages.get(1).getIsClose());

        SiteOperateAreaVo vo = new SiteOperateAreaVo();
        vo.getSearch().setSiteId(site);
        Map<String, SiteOperateArea> cached = service.load(vo).get(String.valueOf(site));
        assertEquals(2, cached.size());
        vo.getSearch().setSiteId(site + 1);
        // A site with no areas gives an empty outer map, not an entry with an empty inner map.
        assertTrue(service.load(vo).isEmpty());
    }
}
