/*
 * Binds BaseListVo to GameGroup, GameGroupSo and an AbstractQuery of GameGroupSo and adds no
 * members, so all list behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.so.GameGroupSo;

/**
 * A page of game groups.
 */
public class GameGroupListVo extends BaseListVo<GameGroup, GameGroupSo, AbstractQuery<GameGroupSo>> {

    private static final long serialVersionUID = 1L;
}
