/*
 * Binds BaseListVo to GamePlayQuotaN, GamePlayQuotaNSo and an AbstractQuery of GamePlayQuotaNSo
 * and adds no members, so all list behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;
import so.wwb.sportbox.model.manager.game.so.GamePlayQuotaNSo;

/**
 * A page of play quotas.
 */
public class GamePlayQuotaNListVo extends BaseListVo<GamePlayQuotaN, GamePlayQuotaNSo, AbstractQuery<GamePlayQuotaNSo>> {

    private static final long serialVersionUID = 1L;
}
