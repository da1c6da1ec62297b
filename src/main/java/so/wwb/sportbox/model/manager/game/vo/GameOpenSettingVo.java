/*
 * Binds BaseObjectVo to GameOpenSetting and GameOpenSettingSo and declares nothing else, so all
 * behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;
import so.wwb.sportbox.model.manager.game.so.GameOpenSettingSo;

/**
 * An open setting.
 */
public class GameOpenSettingVo extends BaseObjectVo<GameOpenSetting, GameOpenSettingSo> {

    private static final long serialVersionUID = 1L;
}
