/*
 * Loads the quota settings for one game group into a cache map. Its single key is the group id as
 * text, and its value maps each setting's gamePlayId to that setting. With no matching rows, the
 * map is empty.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.game.VGameQuotaSettingMapper;
import so.wwb.sportbox.iservice.manager.game.IVGameQuotaSettingService;
import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;
import so.wwb.sportbox.model.manager.game.so.VGameQuotaSettingSo;
import so.wwb.sportbox.model.manager.game.vo.VGameQuotaSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.VGameQuotaSettingVo;

public class VGameQuotaSettingService extends BaseService<VGameQuotaSettingMapper, VGameQuotaSettingListVo, VGameQuotaSettingVo, VGameQuotaSetting, Integer> implements
		IVGameQuotaSettingService {

	public Map<String, Map<String, VGameQuotaSetting>> loadGameQuotaSetting(VGameQuotaSettingListVo vo) {

		Integer groupId = vo.getSearch().getGameGroupId();

		Map<String, Map<String, VGameQuotaSetting>> cacheMap = new HashMap<>();

		List<VGameQuotaSetting> settings = mapper.search(Criteria.add("gameGroupId", Operator.EQ, groupId));

		if (settings == null || settings.size() == 0) {
			return cacheMap;
		}
		// The key is built only after rows were found, so a group with no quota settings adds no
		// entry.
		String key = groupId.toString();
		cacheMap.put(key, CollectionTool.toEntityMap(settings, "gamePlayId", String.class));

		return cacheMap;
	}
}
