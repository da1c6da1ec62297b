/*
 * Binds one TyBaseSetting and its TyBaseSettingSo search type into the library object base; the
 * class adds only a serialization version.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;
import so.wwb.sportbox.model.manager.game.so.TyBaseSettingSo;

/**
 * A sport base setting.
 */
public class TyBaseSettingVo extends BaseObjectVo<TyBaseSetting, TyBaseSettingSo> {

    private static final long serialVersionUID = 1L;
}
