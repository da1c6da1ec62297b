/*
 * Types the base service to odds wave settings and adds a game group query, a persist call and a
 * cache loader.
 */
package so.wwb.sportbox.iservice.manager.sys;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.vo.GameGroupVo;
import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.manager.sys.vo.OddsWaveSettingListVo;
import so.wwb.sportbox.model.manager.sys.vo.OddsWaveSettingVo;

public interface IOddsWaveSettingService extends IBaseService<OddsWaveSettingListVo, OddsWaveSettingVo, OddsWaveSetting, Integer> {

    /**
     * Works on GameGroupVo from the game model, not on an odds wave type.
     */
    GameGroupVo searchGameCategoryOpen(GameGroupVo vo);

    /**
     * Takes a VO and returns a VO, so callers read the saved state from the object that comes
     * back.
     */
    OddsWaveSettingVo persistOddsWaveSetting(OddsWaveSettingVo vo);

    /** The settings keyed by game play id (the CacheBase loader). */
    Map<String, OddsWaveSetting> load(OddsWaveSettingListVo vo);
}
