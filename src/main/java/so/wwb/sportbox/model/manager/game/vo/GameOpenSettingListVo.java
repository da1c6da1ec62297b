/*
 * Binds BaseListVo to GameOpenSetting, GameOpenSettingSo and an AbstractQuery of GameOpenSettingSo
 * and adds no members, so all list behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;
import so.wwb.sportbox.model.manager.game.so.GameOpenSettingSo;

/**
 * A page of open settings.
 */
public class GameOpenSettingListVo extends BaseListVo<GameOpenSetting, GameOpenSettingSo, AbstractQuery<GameOpenSettingSo>> {

    private static final long serialVersionUID = 1L;
}
