package so.wwb.sportbox.service.manager.game;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.game.GamePlayQuotaNMapper;
import so.wwb.sportbox.iservice.manager.game.IGamePlayQuotaNService;
import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;
import so.wwb.sportbox.model.manager.game.vo.GamePlayQuotaNListVo;
import so.wwb.sportbox.model.manager.game.vo.GamePlayQuotaNVo;

/**
 * 玩法配额设置service实现
 */
public class GamePlayQuotaNService extends BaseService<GamePlayQuotaNMapper, GamePlayQuotaNListVo, GamePlayQuotaNVo, GamePlayQuotaN, Integer> implements IGamePlayQuotaNService {



}
