/*
 * Loads one user's play quotas for a site into a single-entry map. The entry's key is built by
 * CacheKey from the site id and user id. Its value maps gamePlayId, as a string, to the quota row.
 */
package so.wwb.sportbox.service.memeber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.memeber.UserPlayQuotaMapper;
import so.wwb.sportbox.iservice.memeber.IUserPlayQuotaService;
import so.wwb.sportbox.model.cache.CacheKey;
import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.memeber.so.UserPlayQuotaSo;
import so.wwb.sportbox.model.manager.memeber.vo.UserPlayQuotaListVo;
import so.wwb.sportbox.model.manager.memeber.vo.UserPlayQuotaVo;

/**
 * 用户配额表
 */
public class UserPlayQuotaService
        extends BaseService<UserPlayQuotaMapper, UserPlayQuotaListVo, UserPlayQuotaVo, UserPlayQuota, Integer>
        implements IUserPlayQuotaService {

    @Autowired
    private UserPlayQuotaMapper userPlayQuotaMapper;

    @Override
    public Map<String, Map<String, UserPlayQuota>> loadUserPlayQuota(UserPlayQuotaListVo listVo) {
        Map<String, Map<String, UserPlayQuota>> resultMap = new HashMap<String, Map<String, UserPlayQuota>>();
        Integer siteId = listVo.getSearch().getSiteId();
        String userId = listVo.getSearch().getUserId();
        // If either id is missing, the outer map is returned empty with no key at all.
        if (siteId == null || userId == null) {
            return resultMap;
        }
        List<UserPlayQuota> userPlayQuotas = userPlayQuotaMapper.search(Criteria.add("siteId", Operator.EQ, siteId).addAnd("userId", Operator.EQ, userId));
        // With no rows, the key is still present with an empty inner map, so "looked up but none
        // found" differs from "not looked up".
        if (userPlayQuotas == null || userPlayQuotas.size() == 0) {
            resultMap.put(CacheKey.getCacheKey(siteId.toString(), userId), new HashMap<String, UserPlayQuota>());
            return resultMap;
        }
        // Rows are keyed by gamePlayId converted to a String, matching the keys the other quota
        // lookups use.
        resultMap.put(CacheKey.getCacheKey(siteId.toString(), userId), CollectionTool.toEntityMap(userPlayQuotas, "gamePlayId", String.class));
        return resultMap;
    }
}
