/*
 * Binds BaseListVo to GameRisk, GameRiskSo and an AbstractQuery of GameRiskSo and adds no members,
 * so all list behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.GameRisk;
import so.wwb.sportbox.model.manager.game.so.GameRiskSo;

/**
 * A page of game risk rows.
 */
public class GameRiskListVo extends BaseListVo<GameRisk, GameRiskSo, AbstractQuery<GameRiskSo>> {

    private static final long serialVersionUID = 1L;
}
