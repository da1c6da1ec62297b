/*
 * Declares the play quota service, which adds no methods of its own and only types the shared
 * base-service operations to these classes.
 */
package so.wwb.sportbox.iservice.manager.game;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;
import so.wwb.sportbox.model.manager.game.vo.GamePlayQuotaNListVo;
import so.wwb.sportbox.model.manager.game.vo.GamePlayQuotaNVo;

public interface IGamePlayQuotaNService extends IBaseService<GamePlayQuotaNListVo, GamePlayQuotaNVo, GamePlayQuotaN, Integer> {
}
