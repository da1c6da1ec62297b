package so.wwb.sportbox.iservice.manager.game;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.GamePlayN;
import so.wwb.sportbox.model.manager.game.vo.GamePlayNListVo;
import so.wwb.sportbox.model.manager.game.vo.GamePlayNVo;

public interface IGamePlayNService extends IBaseService<GamePlayNListVo, GamePlayNVo, GamePlayN, String> {

    /** Adds the play when its id is new; success false when nothing was added. */
    GamePlayNVo saveOrUpdate(GamePlayNVo objectVo);

    /** Each category's plays as JSON, in sortNo order, keyed by category id; null when there are no plays. */
    Map<String, String> load(GamePlayNListVo gamePlayNListVo);
}
