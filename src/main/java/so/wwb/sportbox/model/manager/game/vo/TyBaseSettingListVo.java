/*
 * Binds the TyBaseSetting entity and its TyBaseSettingSo search type into the library list base,
 * adding only a serialization version.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;
import so.wwb.sportbox.model.manager.game.so.TyBaseSettingSo;

/**
 * A page of sport base settings.
 */
public class TyBaseSettingListVo extends BaseListVo<TyBaseSetting, TyBaseSettingSo, AbstractQuery<TyBaseSettingSo>> {

    private static final long serialVersionUID = 1L;
}
