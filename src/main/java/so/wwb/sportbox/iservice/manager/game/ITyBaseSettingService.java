/*
 * Types the base service to TyBaseSetting and adds two reads. The first returns one record for an
 * Integer id, and the second builds the keyed map that a cache loads.
 */
package so.wwb.sportbox.iservice.manager.game;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;
import so.wwb.sportbox.model.manager.game.vo.TyBaseSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.TyBaseSettingVo;

public interface ITyBaseSettingService extends IBaseService<TyBaseSettingListVo, TyBaseSettingVo, TyBaseSetting, Integer> {

    /**
     * Returns the bare record, not a VO, so callers get no success flag or error state to check.
     */
    TyBaseSetting selectByPrimaryKey(Integer id);

    /** The settings keyed by no, the sport code ("30".."38"); feeds CacheBase.getTyBaseSetting. */
    Map<String, TyBaseSetting> load(TyBaseSettingListVo listVo);
}
