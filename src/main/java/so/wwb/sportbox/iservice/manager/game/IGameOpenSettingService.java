/*
 * Declares the game open setting service, which adds no methods of its own and only types the
 * shared base-service operations to these classes.
 */
package so.wwb.sportbox.iservice.manager.game;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;
import so.wwb.sportbox.model.manager.game.vo.GameOpenSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.GameOpenSettingVo;

public interface IGameOpenSettingService extends IBaseService<GameOpenSettingListVo, GameOpenSettingVo, GameOpenSetting, Integer> {
}
