package so.wwb.sportbox.iservice.manager.game;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.setting.po.GameCategory;
import so.wwb.sportbox.model.merchant.setting.vo.GameCategoryListVo;
import so.wwb.sportbox.model.merchant.setting.vo.GameCategoryVo;

public interface IGameCategoryService extends IBaseService<GameCategoryListVo, GameCategoryVo, GameCategory, String> {

    /** Adds the category when its id is new; success false when nothing was added. */
    GameCategoryVo saveOrUpdate(GameCategoryVo objectVo);

    /** Every category keyed by id, in the order of no. */
    Map<String, GameCategory> load(GameCategoryListVo gameCategoryListVo);
}
