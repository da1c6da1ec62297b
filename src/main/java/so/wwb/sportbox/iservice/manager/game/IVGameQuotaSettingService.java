package so.wwb.sportbox.iservice.manager.game;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.game.vo.VGameQuotaSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.VGameQuotaSettingVo;

public interface IVGameQuotaSettingService extends IBaseService<VGameQuotaSettingListVo, VGameQuotaSettingVo, VGameQuotaSetting, Integer> {

    /** The search's group's quotas keyed by gamePlayId, under the group id as text; feeds CacheBase.getGameQuotaSetting. */
    Map<String, Map<String, VGameQuotaSetting>> loadGameQuotaSetting(VGameQuotaSettingListVo vo);
}
