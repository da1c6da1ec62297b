/*
 * Manages a site's language rows. load and availableLanguage return the languages with status
 * USING, ordered by id: load returns them as a cache map, availableLanguage as a list.
 * deleteLanguage and addLanguage remove or add one language, the list vo's default language,
 * across a batch of sites. masterIsUse passes the search id to the mapper.
 */
package so.wwb.sportbox.service.manager.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.common.SiteLanguageMapper;
import so.wwb.sportbox.iservice.manager.common.ISiteLanguageService;
import so.wwb.sportbox.model.enums.site.SiteLangStatusEnum;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.vo.SiteLanguageListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteLanguageVo;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public class SiteLanguageService
        extends
        BaseService<SiteLanguageMapper, SiteLanguageListVo, SiteLanguageVo, SiteLanguage, Integer>
        implements ISiteLanguageService {
    @Override
    public Map<String, Map<String, SiteLanguage>> load(SiteLanguageVo siteLanguageVo) {
        // The site id comes from the search object and falls back to _getSiteId() when the search
        // does not carry one.
        Integer siteId = siteLanguageVo.getSearch().getSiteId();
        if (siteId == null) {
            siteId = siteLanguageVo._getSiteId();
        }

        Map<String, Map<String, SiteLanguage>> cacheMap = new LinkedHashMap<>();
        // 根据id升序
        Criteria criteria = Criteria.add("siteId", Operator.EQ, siteId);
        criteria = criteria.addAnd(Criteria.add("status", Operator.EQ,
                SiteLangStatusEnum.USING.getCode()));
        // Only rows in USING status are loaded, in ascending id order.
        List<SiteLanguage> list = mapper.search(criteria, Order.asc("id"));

        // A site with no such rows yields an empty outer map rather than an entry holding an empty
        // inner map.
        if (null != list && list.size() > 0) {
            // The single outer key is the site id as a string; the inner map is keyed by each
            // row's id converted to String.
            cacheMap.put(siteId.toString(), CollectionTool.toEntityMap(list, "id", String.class));
        }
        return cacheMap;
    }

    @Override
    public List<SiteLanguage> availableLanguage(SiteLanguageListVo languageListVo) {
        // This uses the same filter as load, but the site id is read only from the search, with no
        // fallback.
        Criteria criteria = Criteria.add("status", Operator.EQ, SiteLangStatusEnum.USING.getCode())
                .addAnd("siteId", Operator.EQ, languageListVo.getSearch().getSiteId());
        List<SiteLanguage> siteLanguages = mapper.search(criteria, Order.asc("id"));
        return siteLanguages;
    }

    @Override
    public boolean deleteLanguage(SysSiteListVo sysSiteListVo) {
        // Collects the ids of every site in the result, then deletes the rows that match any of
        // those ids and the default language. It returns true whatever the deleted count.
        List<Integer> integers = new ArrayList<>();
        for (SysSite site : sysSiteListVo.getResult()) {
            integers.add(site.getId());
        }
        mapper.batchDeleteCriteria(Criteria.add("siteId", Operator.IN, integers).addAnd(
                Criteria.add("language", Operator.EQ, sysSiteListVo.getDefaultLanguage())));
        return true;
    }

    @Override
    public boolean addLanguage(SysSiteListVo sysSiteListVo) {
        // Builds one row per site in the result; every row gets the same language and logo from
        // the list vo.
        List<SiteLanguage> siteLanguages = new ArrayList<>();
        for (SysSite site : sysSiteListVo.getResult()) {
            SiteLanguage language = new SiteLanguage();
            language.setSiteId(site.getId());
            language.setLanguage(sysSiteListVo.getDefaultLanguage());
            language.setStatus("2");
            language.setLogo(sysSiteListVo.getLogo());
            siteLanguages.add(language);
        }
        mapper.batchInsert(siteLanguages);
        return true;
    }

    @Override
    public List<String> masterIsUse(SysSiteVo sysSiteVo) {
        return mapper.masterIsUse(sysSiteVo.getSearch().getId());
    }
}
