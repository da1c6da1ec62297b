package so.wwb.sportbox.iservice.memeber;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.memeber.vo.UserPlayQuotaListVo;
import so.wwb.sportbox.model.manager.memeber.vo.UserPlayQuotaVo;

public interface IUserPlayQuotaService extends IBaseService<UserPlayQuotaListVo, UserPlayQuotaVo, UserPlayQuota, Integer> {

    /** The search's user's quotas on its site keyed by game play id, under the key "siteId:userId" (CacheBase.getUserPlayQuota). */
    Map<String, Map<String, UserPlayQuota>> loadUserPlayQuota(UserPlayQuotaListVo listVo);
}
