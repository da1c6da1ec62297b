package so.wwb.sportbox.data.manager.sys;

import java.util.Map;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;

public interface OddsWaveSettingMapper extends IBaseMapper<OddsWaveSetting, Integer> {

    /** Inserts the settings of "gamePlayOddsWave" (an array) whose game play has none yet; the rows inserted. */
    Integer batchInsertNotExist(Map param);
}
