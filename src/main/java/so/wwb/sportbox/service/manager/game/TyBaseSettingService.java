/*
 * Reads base setting rows. selectByPrimaryKey goes through the separately autowired mapper field.
 * load turns every row matched by the list search into a map keyed by each row's no property.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.game.TyBaseSettingMapper;
import so.wwb.sportbox.iservice.manager.game.ITyBaseSettingService;
import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;
import so.wwb.sportbox.model.manager.game.vo.TyBaseSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.TyBaseSettingVo;

public class TyBaseSettingService extends BaseService<TyBaseSettingMapper, TyBaseSettingListVo, TyBaseSettingVo, TyBaseSetting, Integer>
		implements ITyBaseSettingService {

	@Autowired
	TyBaseSettingMapper tyBaseSettingMapper;

	@Override
	public TyBaseSetting selectByPrimaryKey(Integer id) {
		return tyBaseSettingMapper.selectByPrimaryKey(id);
	}

	@Override
	public Map<String, TyBaseSetting> load(TyBaseSettingListVo listVo) {

		Map<String, TyBaseSetting> result = new HashMap<>();
		List<TyBaseSetting> list = allSearch(listVo);
		// A null or empty search result returns an empty map without calling toEntityMap.
		if (list == null || list.size() == 0) {
			return result;
		}
		return CollectionTool.toEntityMap(list, "no", String.class);
	}
}
