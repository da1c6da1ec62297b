package so.wwb.sportbox.data.manager.game;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.GameRisk;

public interface GameRiskMapper extends IBaseMapper<GameRisk, Integer> {

    /** Every row, by id. */
    List<GameRisk> queryall();

    /** Each game's play classifications (game name and classification only), by game and classification. */
    List<GameRisk> searchGameClassify();
}
