/*
 * Service for SiteI18n records keyed by Integer. It adds a two-level map loader, saves of single
 * and listed entries, and a delete driven by a SiteI18nVo.
 */
package so.wwb.sportbox.iservice.manager.common;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.common.po.SiteI18n;
import so.wwb.sportbox.model.manager.common.vo.SiteI18nListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteI18nVo;

public interface ISiteI18nService extends IBaseService<SiteI18nListVo, SiteI18nVo, SiteI18n, Integer> {

    /**
     * The loader nests records under two string keys, like the other site loaders.
     */
    Map<String, Map<String, SiteI18n>> load(SiteI18nVo siteI18nVo);

    SiteI18nVo saveCloseReminder(SiteI18nVo vo);

    int hideInsertI18n(SiteI18nListVo listVo);

    SiteI18nListVo saveGameTagI18n(SiteI18nListVo listVo);

    void saveSiteI18n(SiteI18nListVo siteI18nListVo);

    void deleSiteI18nByModuleAndKey(SiteI18nVo siteI18nVo);
}
