/*
 * Binds BaseObjectVo to GamePlayQuotaN and GamePlayQuotaNSo and declares nothing else, so all
 * behaviour comes from that base.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;
import so.wwb.sportbox.model.manager.game.so.GamePlayQuotaNSo;

/**
 * A play quota.
 */
public class GamePlayQuotaNVo extends BaseObjectVo<GamePlayQuotaN, GamePlayQuotaNSo> {

    private static final long serialVersionUID = 1L;
}
