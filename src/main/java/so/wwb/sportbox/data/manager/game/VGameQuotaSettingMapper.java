package so.wwb.sportbox.data.manager.game;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;

public interface VGameQuotaSettingMapper extends IBaseMapper<VGameQuotaSetting, Integer> {

    /** Per play, the highest limits of any quota group other than the platform's (gamePlayId, maxBet, maxItemBet, maxAward). */
    VGameQuotaSetting[] maxgamePlayQuota();

    /** Per play, the highest limits of any user quota (gamePlayId, maxBet, maxItemBet, maxAward). */
    VGameQuotaSetting[] maxUserPlayQuota();
}
