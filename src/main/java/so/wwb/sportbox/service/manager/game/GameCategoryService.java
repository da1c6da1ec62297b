/*
 * Saves and reads game categories through the inherited mapper. saveOrUpdate inserts only those of
 * the VO's categories not already stored, and load returns every category keyed by id.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.game.GameCategoryMapper;
import so.wwb.sportbox.iservice.manager.game.IGameCategoryService;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;
import so.wwb.sportbox.model.merchant.setting.vo.GameCategoryListVo;
import so.wwb.sportbox.model.merchant.setting.vo.GameCategoryVo;

public class GameCategoryService
		extends BaseService<GameCategoryMapper, GameCategoryListVo, GameCategoryVo, GameCategory, String>
		implements IGameCategoryService {
	public GameCategoryVo saveOrUpdate(GameCategoryVo objectVo) {
		int i = this.mapper.batchInsertNotExist(objectVo.getResult());
		// When no rows are inserted, for instance when every category already exists, the VO is
		// marked unsuccessful; otherwise its success flag is left unchanged.
		if (i == 0) {
			objectVo.setSuccess(false);
		}
		return objectVo;
	}

	public Map<String, GameCategory> load(GameCategoryListVo gameCategoryListVo) {
		// The argument is unused; all rows are read in ascending "no" order and keyed by id as a
		// String.
		List<GameCategory> gameCategories = this.mapper.allSearch(Order.asc("no"));
		return CollectionTool.toEntityMap(gameCategories, "id", String.class);
	}
}
