package so.wwb.sportbox.iservice.manager.game;

import java.util.HashMap;
import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.GameRisk;
import so.wwb.sportbox.model.manager.game.vo.GameRiskListVo;
import so.wwb.sportbox.model.manager.game.vo.GameRiskVo;

public interface IGameRiskService extends IBaseService<GameRiskListVo, GameRiskVo, GameRisk, Integer> {

    /** Writes the odds setting of each row of gameRisks, stamped with the search's update date and user name. */
    GameRiskVo updateGameRisk(GameRiskVo vo);

    /** Every row keyed by id, and the play classifications of each game. */
    GameRiskVo searchAll(GameRiskVo gameRiskVo);

    /** Every row keyed by game name, then play classification. */
    Map<String, HashMap<String, GameRisk>> loadCache(GameRiskListVo vo);
}
