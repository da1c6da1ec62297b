package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.game.so.VGameQuotaSettingSo;

/**
 * Play quotas (view); the search's gameGroupId selects the group that loadGameQuotaSetting loads.
 */
public class VGameQuotaSettingListVo extends BaseListVo<VGameQuotaSetting, VGameQuotaSettingSo, AbstractQuery<VGameQuotaSettingSo>> {

    private static final long serialVersionUID = 1L;
}
