/*
 * Loads a site's translation rows into nested maps for caching and writes them back in batches
 * through the mapper. The outer map key is a cache key built from site, module and type. Each
 * inner map is keyed by the row's cacheKeyLocale property. load fetches either one module/type
 * pair or every row of the site. The save methods either delete and then reinsert one key's rows,
 * or split the input into new rows to insert and existing rows whose value column is updated.
 */
package so.wwb.sportbox.service.manager.common;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.soul.commons.collections.CollectionQueryTool;
import org.soul.commons.collections.CollectionTool;
import org.soul.commons.collections.ListTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Direction;
import org.soul.commons.query.sort.Order;
import org.soul.data.mapper.sys.SysParamMapper;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.common.SiteI18nMapper;
import so.wwb.sportbox.iservice.manager.common.ISiteI18nService;
import so.wwb.sportbox.model.Module;
import so.wwb.sportbox.model.SiteI18nEnum;
import so.wwb.sportbox.model.cache.SportCacheKey;
import so.wwb.sportbox.model.manager.common.po.SiteI18n;
import so.wwb.sportbox.model.manager.common.vo.SiteGameTagCustomerVo;
import so.wwb.sportbox.model.manager.common.vo.SiteI18nListVo;
import so.wwb.sportbox.model.manager.common.vo.SiteI18nVo;

public class SiteI18nService extends
        BaseService<SiteI18nMapper, SiteI18nListVo, SiteI18nVo, SiteI18n, Integer> implements
        ISiteI18nService {

    @Autowired
    private SysParamMapper sysParamMapper;

    @Override
    public Map<String, Map<String, SiteI18n>> load(SiteI18nVo siteI18nVo) {
        // The site id comes from the search object and falls back to _getSiteId() when the search
        // does not carry one.
        Integer siteId = siteI18nVo.getSearch().getSiteId();
        if (null == siteId) {
            siteId = siteI18nVo._getSiteId();
        }
        String module = siteI18nVo.getSearch().getModule();
        String type = siteI18nVo.getSearch().getType();
        List<SiteI18n> list = null;

        Map<String, Map<String, SiteI18n>> cacheMap = new LinkedHashMap<>();
        // Rows are sorted by module, type, key and then locale before they are turned into maps.
        Order[] orders = {new Order("module", Direction.ASC), new Order("type", Direction.ASC), new Order("key", Direction.ASC), new Order("locale", Direction.ASC)};
        // When both module and type are given, only that pair is loaded and the result has exactly
        // one entry; otherwise every row of the site is loaded.
        if (StringTool.isNotBlank(module) && StringTool.isNotBlank(type)) {
            list = mapper.search(Criteria.and(Criteria.add("siteId", Operator.EQ, siteId),Criteria.add("module", Operator.EQ, module),
                    Criteria.add("type", Operator.EQ, type)), orders);
            Map<String, SiteI18n> beCached = CollectionTool.toEntityMap(list, "cacheKeyLocale");

            // The outer key is derived from the site id plus module and type, so it lines up with
            // the keys produced in the all-rows branch.
            String cacheKey = SportCacheKey.getCacheKey(siteId.toString(), module, type);
            cacheMap.put(cacheKey, beCached);
        }
        else {
            list = mapper.search(Criteria.add("siteId", Operator.EQ, siteId), orders);
            // Rows are converted to cache objects and grouped by their cacheKey property; each
            // group becomes one inner map keyed by cacheKeyLocale.
            List<SiteI18n> cacheVos = SportCacheKey.toCacheVo(list, SiteI18n.class);
            Map<String, List<SiteI18n>> groupByed = CollectionTool.groupByProperty(cacheVos, "cacheKey", String.class);

            for (String key : groupByed.keySet()) {
                Map<String, SiteI18n> beCached = CollectionTool.toEntityMap(groupByed.get(key), "cacheKeyLocale");
                String realCacheKey = SportCacheKey.getCacheKey(key);
                cacheMap.put(realCacheKey, beCached);
            }
        }

        return cacheMap;
    }

    @Override
    public SiteI18nVo saveCloseReminder(SiteI18nVo vo) {
        SiteI18n site = vo.getResult();
        // Deletes every row of the site that shares the result's module, type and key, then
        // inserts the rows in getSv(). The call therefore replaces the whole translation set for
        // that key. The site id is taken from the search, so it must be set.
        mapper.batchDeleteCriteria(Criteria.add("module", Operator.EQ, site.getModule())
                .addAnd(Criteria.add("type", Operator.EQ, site.getType()))
                .addAnd(Criteria.add("key", Operator.EQ, site.getKey()))
                .addAnd(Criteria.add("siteId", Operator.EQ, vo.getSearch().getSiteId())));

        List<SiteI18n> list = new ArrayList<>();
        for (SiteI18n siteI18n : vo.getSv()) {
            // Each incoming row is stamped with the search's site id; module, type and key are
            // used as supplied.
            siteI18n.setSiteId(vo.getSearch().getSiteId());
            list.add(siteI18n);
        }

        mapper.batchInsert(list);

        return vo;
    }

    @Override
    public int hideInsertI18n(SiteI18nListVo listVo) {
        return mapper.hideInsertI18n(listVo);
    }

    @Override
    public SiteI18nListVo saveGameTagI18n(SiteI18nListVo listVo){
        List<SiteI18n> updtaeSiteI18ns = new ArrayList<>();
        List<SiteI18n> siteI18nList = new ArrayList<>();
        // A tag with a blank key is new. One random UUID with its hyphens stripped (32 hex
        // characters) is shared by all of that tag's locale rows, which also get the site id, the
        // game-tag module and type, and builtIn false. A tag that already has a key has its rows
        // collected for an update of the value column only.
        for (SiteGameTagCustomerVo gameTagVo : listVo.getGameTagList()) {
            if (StringTool.isBlank(gameTagVo.getKey())) {
                String key = UUID.randomUUID().toString().replace("-", "");
                for (SiteI18n siteI18n : gameTagVo.getList()) {
                        siteI18n.setKey(key);
                        siteI18n.setModule(Module.MASTER_SETTING.getCode());
                        siteI18n.setSiteId(listVo.getSiteId());
                        siteI18n.setType(SiteI18nEnum.MASTER_GAME_TAG.getType());
                        siteI18n.setBuiltIn(false);
                        siteI18nList.add(siteI18n);
                }
            } else {
                updtaeSiteI18ns = ListTool.sum(updtaeSiteI18ns, gameTagVo.getList());
            }
        }
        // success stays false when both lists are empty. When both batches run, the insert result
        // overwrites the update result.
        boolean success = false;
        if (CollectionTool.isNotEmpty(updtaeSiteI18ns)) {
            success = mapper.batchUpdateOnly(updtaeSiteI18ns, new String[] { "value" }) >= 0;
        }
        if (CollectionTool.isNotEmpty(siteI18nList)) {
            success = mapper.batchInsert(siteI18nList) >= 0;
        }
        listVo.setSuccess(success);
        return listVo;
    }

    /**
     * 保存站点多语言翻译数据
     *
     * @param siteI18nListVo
     */
    @Override
    public void saveSiteI18n(SiteI18nListVo siteI18nListVo) {
        // Rows with an id are existing rows and only their value column is updated; rows without
        // an id are inserted. Inserts run before updates.
        List<SiteI18n> updateList = CollectionQueryTool.query(siteI18nListVo.getResult(), Criteria.add("id",Operator.IS_NOT_NULL,true));
        List<SiteI18n> insertList = CollectionQueryTool.query(siteI18nListVo.getResult(), Criteria.add("id",Operator.IS_NULL,true));
        if(insertList.size()>0){
            mapper.batchInsert(insertList);
        }
        if(updateList.size()>0){
            mapper.batchUpdateOnly(updateList,new String[]{"value"});
        }
    }

    @Override
    public void deleSiteI18nByModuleAndKey(SiteI18nVo siteI18nVo) {
        // The delete criteria are built only from the search's module, type and key.
        Criteria criteria = Criteria.add("module",Operator.EQ,siteI18nVo.getSearch().getModule());
        criteria = criteria.addAnd(Criteria.add("type",Operator.EQ,siteI18nVo.getSearch().getType()));
        criteria = criteria.addAnd(Criteria.add("key",Operator.EQ,siteI18nVo.getSearch().getKey()));

        mapper.batchDeleteCriteria(criteria);
    }
}
