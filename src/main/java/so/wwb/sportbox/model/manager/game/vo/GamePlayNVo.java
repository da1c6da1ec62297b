/*
 * Binds BaseObjectVo to GamePlayN and GamePlayNSo and declares nothing else, so all behaviour
 * comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.GamePlayN;
import so.wwb.sportbox.model.manager.game.so.GamePlayNSo;

/**
 * A play.
 */
public class GamePlayNVo extends BaseObjectVo<GamePlayN, GamePlayNSo> {

    private static final long serialVersionUID = 1L;
}
