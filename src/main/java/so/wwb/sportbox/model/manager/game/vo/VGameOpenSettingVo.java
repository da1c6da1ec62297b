/*
 * Binds one VGameOpenSetting and its VGameOpenSettingSo search type into the library object base,
 * with no members beyond the serialization version.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.VGameOpenSetting;
import so.wwb.sportbox.model.manager.game.so.VGameOpenSettingSo;

/**
 * An open setting (view).
 */
public class VGameOpenSettingVo extends BaseObjectVo<VGameOpenSetting, VGameOpenSettingSo> {

    private static final long serialVersionUID = 1L;
}
