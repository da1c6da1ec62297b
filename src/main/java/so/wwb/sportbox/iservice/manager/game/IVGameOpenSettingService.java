package so.wwb.sportbox.iservice.manager.game;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.VGameOpenSetting;
import so.wwb.sportbox.model.manager.game.vo.GameOpenRender;
import so.wwb.sportbox.model.manager.game.vo.VGameOpenSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.VGameOpenSettingVo;

public interface IVGameOpenSettingService extends IBaseService<VGameOpenSettingListVo, VGameOpenSettingVo, VGameOpenSetting, Integer> {

    /** The open settings of the search's group (or of every group when only a category is given), by group and region. */
    Map<String, Map<String, GameOpenRender>> loadGameOpenSetting(VGameOpenSettingListVo vo);
}
