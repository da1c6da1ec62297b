package so.wwb.sportbox.service.manager.game;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.game.GameOpenSettingMapper;
import so.wwb.sportbox.iservice.manager.game.IGameOpenSettingService;
import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;
import so.wwb.sportbox.model.manager.game.vo.GameOpenSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.GameOpenSettingVo;

/**
 * 开关设置service实现
 */
public class GameOpenSettingService extends BaseService<GameOpenSettingMapper, GameOpenSettingListVo, GameOpenSettingVo, GameOpenSetting, Integer> implements IGameOpenSettingService {



}
