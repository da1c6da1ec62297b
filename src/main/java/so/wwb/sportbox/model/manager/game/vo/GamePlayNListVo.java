/*
 * Binds BaseListVo to GamePlayN, GamePlayNSo and an AbstractQuery of GamePlayNSo and adds no
 * members, so all list behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.GamePlayN;
import so.wwb.sportbox.model.manager.game.so.GamePlayNSo;

/**
 * A page of plays.
 */
public class GamePlayNListVo extends BaseListVo<GamePlayN, GamePlayNSo, AbstractQuery<GamePlayNSo>> {

    private static final long serialVersionUID = 1L;
}
