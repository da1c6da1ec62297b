/*
 * Service for SiteLanguage records keyed by Integer. It adds a two-level loader, a language list
 * from a SiteLanguageListVo, add and delete methods over a SysSiteListVo that answer booleans, and
 * masterIsUse, which returns strings for a SysSiteVo.
 */
package so.wwb.sportbox.iservice.manager.common;

import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.vo.SiteLanguageListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteLanguageVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public interface ISiteLanguageService extends IBaseService<SiteLanguageListVo, SiteLanguageVo, SiteLanguage, Integer> {

    Map<String, Map<String, SiteLanguage>> load(SiteLanguageVo siteLanguageVo);

    List<SiteLanguage> availableLanguage(SiteLanguageListVo languageListVo);

    /**
     * Add and delete both take a list vo of sites, not a single site.
     */
    boolean deleteLanguage(SysSiteListVo sysSiteListVo);

    boolean addLanguage(SysSiteListVo sysSiteListVo);

    List<String> masterIsUse(SysSiteVo sysSiteVo);
}
