package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.VGameOpenSetting;
import so.wwb.sportbox.model.manager.game.so.VGameOpenSettingSo;

/**
 * Open settings (view); the search's gameGroupId or category selects what loadGameOpenSetting loads.
 */
public class VGameOpenSettingListVo extends BaseListVo<VGameOpenSetting, VGameOpenSettingSo, AbstractQuery<VGameOpenSettingSo>> {

    private static final long serialVersionUID = 1L;
}
