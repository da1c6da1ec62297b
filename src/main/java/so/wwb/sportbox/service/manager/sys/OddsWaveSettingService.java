/*
 * Odds-wave settings service that reads game categories for a caller's group view, batch-inserts
 * settings in one transaction, and loads existing settings as a lookup map keyed by gamePlayId.
 * Reads go through the inherited allSearch. The batch write goes through a custom mapper statement
 * that takes a parameter map.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.game.GameCategoryMapper;
import so.wwb.sportbox.data.manager.sys.OddsWaveSettingMapper;
import so.wwb.sportbox.iservice.manager.sys.IOddsWaveSettingService;
import so.wwb.sportbox.model.manager.game.vo.GameGroupVo;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.manager.sys.vo.OddsWaveSettingListVo;
import so.wwb.sportbox.model.manager.sys.vo.OddsWaveSettingVo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

/**
 * Service实现 - 赔率波动设置表
 */
public class OddsWaveSettingService extends BaseService<OddsWaveSettingMapper, OddsWaveSettingListVo, OddsWaveSettingVo, OddsWaveSetting, Integer> implements IOddsWaveSettingService {

    @Autowired private GameCategoryMapper gameCategoryMapper;


    @Override
    public GameGroupVo searchGameCategoryOpen(GameGroupVo vo) {
        // Replaces the category list on the passed vo as a whole, then returns that same vo.
        List<GameCategory> list = gameCategoryMapper.searchGameCategoryPlay();
        vo.setGameCategoryList(list);
        System.out.print(vo.getGameCategoryList());
        return vo;
    }

    @Override
    @Transactional
    public OddsWaveSettingVo persistOddsWaveSetting(OddsWaveSettingVo vo) {
        OddsWaveSetting[] gamePlayOddsWave = vo.getGamePlayOddsWave();
        Map param = new HashMap();
        // The mapper statement reads the array under the key gamePlayOddsWave.
        param.put("gamePlayOddsWave", gamePlayOddsWave);
        Integer integer = this.mapper.batchInsertNotExist(param);
        // Success is true only when at least one row was inserted. A batch that inserts nothing
        // reports false.
        vo.setSuccess(integer > 0);
        return vo;
    }

    @Override
    public Map<String,OddsWaveSetting> load(OddsWaveSettingListVo vo) {
        Map<String , OddsWaveSetting> result=new HashMap<>();
        List<OddsWaveSetting> oddsWaveSettings = this.allSearch(vo);
        // A null or empty search result gives an empty map, not null.
        if (oddsWaveSettings==null || oddsWaveSettings.size()==0){
            return result;
        }
        // Map keys are the gamePlayId values converted to String.
        result = CollectionTool.toEntityMap(oddsWaveSettings, "gamePlayId", String.class );
        return result;
    }
    
}
