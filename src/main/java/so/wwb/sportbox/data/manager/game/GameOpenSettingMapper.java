package so.wwb.sportbox.data.manager.game;

import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;

public interface GameOpenSettingMapper extends IBaseMapper<GameOpenSetting, Integer> {

    /** Inserts the settings of "gameOpenSetting" (an array) for group "gameGroupId" whose play the group has not yet; the rows inserted. */
    Integer batchInsertNotExist(Map param);
}
