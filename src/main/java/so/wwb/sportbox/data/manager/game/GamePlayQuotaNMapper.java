package so.wwb.sportbox.data.manager.game;

import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;

public interface GamePlayQuotaNMapper extends IBaseMapper<GamePlayQuotaN, Integer> {

    /** Inserts the quotas of "gamePlayQuoten" (an array) for group "gameGroupId" whose play the group has not yet; the rows inserted. */
    Integer batchInsertNotExist(Map param);
}
