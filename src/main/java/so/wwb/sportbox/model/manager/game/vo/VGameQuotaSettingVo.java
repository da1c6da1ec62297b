/*
 * Binds one VGameQuotaSetting and its VGameQuotaSettingSo search type into the library object
 * base, with no members beyond the serialization version.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.game.so.VGameQuotaSettingSo;

/**
 * A play quota (view).
 */
public class VGameQuotaSettingVo extends BaseObjectVo<VGameQuotaSetting, VGameQuotaSettingSo> {

    private static final long serialVersionUID = 1L;
}
