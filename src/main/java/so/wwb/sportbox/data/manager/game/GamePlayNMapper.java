package so.wwb.sportbox.data.manager.game;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.GamePlayN;

public interface GamePlayNMapper extends IBaseMapper<GamePlayN, String> {

    /** Inserts the play when its id is new; the rows inserted. */
    int batchInsertNotExist(GamePlayN gamePlayN);
}
