/*
 * Supplies a site's operating areas and languages. getAreaCurrancyLang fills a SysSiteVo with the
 * site's areas and its languages. It sets isClose to false on each language whose code appears in
 * the mapper's masterIsUse list. load returns the site's areas as a cache map keyed first by the
 * site id and then by area id.
 */
package so.wwb.sportbox.service.manager.common;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.common.SiteLanguageMapper;
import so.wwb.sportbox.data.manager.common.SiteOperateAreaMapper;
import so.wwb.sportbox.iservice.manager.common.ISiteOperateAreaService;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.common.po.SiteOperateArea;
import so.wwb.sportbox.model.manager.common.vo.SiteOperateAreaListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteOperateAreaVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public class SiteOperateAreaService
        extends
        BaseService<SiteOperateAreaMapper, SiteOperateAreaListVo, SiteOperateAreaVo, SiteOperateArea, Integer>
        implements ISiteOperateAreaService {

    /**
     * This mapper is injected separately, alongside the inherited mapper, and is used only for
     * queryArea.
     */
    @Autowired
    private SiteOperateAreaMapper areaMapper;

    @Autowired
    private SiteLanguageMapper languageMapper;

    @Override
    public SysSiteVo getAreaCurrancyLang(SiteOperateAreaListVo vo, SysSiteVo sysSiteVo) {
        // Areas are queried by the result's id, while masterIsUse uses the search's id, so both
        // must be set on the vo.
        sysSiteVo.setSiteOperateAreaList(areaMapper.queryArea(sysSiteVo.getResult().getId()));
        List<SiteLanguage> siteLanguages = languageMapper.queryLanguage(sysSiteVo);
        List<String> list = languageMapper.masterIsUse(sysSiteVo.getSearch().getId());
        // Each language is compared with every returned code. Matches get isClose set to false and
        // the others keep their current flag. getLanguage() must not be null.
        for(SiteLanguage lang : siteLanguages){
            for (String masterLanguage : list) {
                if (lang.getLanguage().equals(masterLanguage)) {
                    lang.setIsClose(false);
                }
            }
        }
        sysSiteVo.setSiteLanguageList(siteLanguages);
        return sysSiteVo;
    }

    @Override
    public Map<String, Map<String, SiteOperateArea>> load(SiteOperateAreaVo siteOperateAreaVo) {
        Integer siteId = siteOperateAreaVo.getSearch().getSiteId();
        if (null == siteId) {
            siteId = siteOperateAreaVo._getSiteId();
        }

        Map<String, Map<String, SiteOperateArea>> cacheMap = new LinkedHashMap<>();
        // All areas of the site are loaded in ascending id order and keyed by the id as a string.
        // A site with no areas gives an empty outer map.
        List<SiteOperateArea> list = mapper.search(Criteria.add("siteId", Operator.EQ, siteId), Order.asc("id"));
        if (null != list && list.size() > 0) {
            cacheMap.put(siteId.toString(), CollectionTool.toEntityMap(list, "id", String.class));
        }

        return cacheMap;
    }
}
