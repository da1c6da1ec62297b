/*
 * Builds open-setting render maps for a cache. The outer key is a game group id as text and the
 * inner key is a game region id. Each GameOpenRender holds that region's settings grouped by
 * category and sorted by play order, plus one representative per category sorted by category
 * order. loadGameOpenSetting picks one group or all groups, and both paths feed processMap, which
 * the Compare comparator orders.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.enums.EnumTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.game.GameCategoryMapper;
import so.wwb.sportbox.data.manager.game.VGameOpenSettingMapper;
import so.wwb.sportbox.iservice.manager.game.IVGameOpenSettingService;
import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.manager.game.po.VGameOpenSetting;
import so.wwb.sportbox.model.manager.game.so.VGameOpenSettingSo;
import so.wwb.sportbox.model.manager.game.vo.GameOpenRender;
import so.wwb.sportbox.model.manager.game.vo.VGameOpenSettingListVo;
import so.wwb.sportbox.model.manager.game.vo.VGameOpenSettingVo;

public class VGameOpenSettingService extends BaseService<VGameOpenSettingMapper, VGameOpenSettingListVo, VGameOpenSettingVo, VGameOpenSetting, Integer> implements IVGameOpenSettingService {

	@Autowired
	private GameCategoryMapper gameCategoryMapper;

	@Override
	public Map<String, Map<String, GameOpenRender>> loadGameOpenSetting(VGameOpenSettingListVo vo) {

		Integer groupId = vo.getSearch().getGameGroupId();
		String category = vo.getSearch().getCategory();

		// A group id takes precedence over category. The category value itself is not used as a
		// filter, so any non-blank value loads every group. With neither set, the result is empty.
		if (groupId != null) {
			return processGroup(groupId);
		} else if (category != null && category.trim().length() > 0) {
			return processCategory(vo);
		}
		return new HashMap<>();
	}

	/**
	 * 处理组MAP
	 */
	private Map<String, Map<String, GameOpenRender>> processGroup(Integer key) {

		Criteria criteria = Criteria.add("gameGroupId", Operator.EQ, key);

		List<VGameOpenSetting> settings = mapper.search(criteria);
		return processMap(key.toString(), settings);
	}

	/**
	 * 处理类别的MAP
	 */
	private Map<String, Map<String, GameOpenRender>> processCategory(VGameOpenSettingListVo vo) {

		Map<String, Map<String, GameOpenRender>> processMap = new HashMap<>();
		List<VGameOpenSetting> settings = mapper.allSearch();

		// 按gameGroupId逐组处理
		Map<Integer, List<VGameOpenSetting>> map = CollectionTool.groupByProperty(settings, "gameGroupId", Integer.class);

		Set<Integer> gameGroupIds = map.keySet();
		for (Integer gameGroupId : gameGroupIds) {
			// Each group adds its own key to the shared map, so groups accumulate rather than
			// replace one another.
			processMap = processMap(processMap, gameGroupId.toString(), map.get(gameGroupId));
		}
		return processMap;
	}

	/**
	 * 
	 * 将open_setting转化为对象方式表述<br>
	 * 第一个String类型：key 用于区分不同组(gameGroupId) <br>
	 * 第二个String类型：key表示分区代码(gameRegionId) <br>
	 * GameOpenRender：按类别(category)分组、按玩法排序的设置 <br>
	 */
	private Map<String, Map<String, GameOpenRender>> processMap(Map<String, Map<String, GameOpenRender>> cMap, String key, List<VGameOpenSetting> settings) {
		// A null or empty list leaves cMap unchanged, so a group with no settings gets no key at
		// all.
		if (settings == null || settings.size() == 0) {
			return cMap;
		}

		// 按照gameRegionId逐个处理
		Map<String, List<VGameOpenSetting>> map = CollectionTool.groupByProperty(settings, "gameRegionId", String.class);

		// The group key is reset to an empty inner map before its regions are added.
		cMap.put(key, new HashMap<>());
		String gameRegionId = null;
		String subKey = "";
		List<VGameOpenSetting> list;
		// 按gameRegionId分割分成以下的map
		for (Iterator<String> iter = map.keySet().iterator(); iter.hasNext();) {
			gameRegionId = iter.next();
			GameOpenRender render = new GameOpenRender();

			render.setGameRegionEnum(EnumTool.enumOf(GameRegionEnum.class, gameRegionId));

			Map<String, List<VGameOpenSetting>> subMap = CollectionTool.groupByProperty(map.get(gameRegionId), "category", String.class);

			for (Iterator<String> iterator = subMap.keySet().iterator(); iterator.hasNext();) {

				subKey = iterator.next();
				list = subMap.get(subKey);
				// Empty category lists are skipped so that list.get(0) below always has an
				// element.
				if ( list.size() ==0){
					continue;
				}
				// 需要将list按照"玩法（playSortNo）"排序
				Collections.sort(list, new Compare(false, 2));
				subMap.put(subKey, list);
				render.getOpenMap().put(subKey, list);

				// After the ascending sort, the first entry is the setting with the lowest
				// playSortNo, and it stands for its category. For example, playSortNo 3, 1, 2 sort
				// to 1, 2, 3, and the setting with 1 is taken.
				render.getCategoryList().add(list.get(0));
			}
			// The representatives are then ordered by categorySortNo so categories appear in their
			// configured order.
			Collections.sort(render.getCategoryList(), new Compare(false, 1));
			cMap.get(key).put(gameRegionId, render);
		}
		return cMap;
	}

	/**
	 * 处理组的MAP
	 */
	private Map<String, Map<String, GameOpenRender>> processMap(String key, List<VGameOpenSetting> settings) {
		Map<String, Map<String, GameOpenRender>> cMap = new HashMap<>();
		return processMap(cMap, key, settings);
	}

	/**
	 * 对类别和玩法排序
	 *
	 */
	private class Compare implements Comparator<VGameOpenSetting> {

		/**
		 * desc reverses the order. type 2 compares playSortNo, and any other type compares
		 * categorySortNo.
		 */
		private boolean desc;
		private int type;

		public Compare(boolean desc, int type) {
			this.desc = desc;
			this.type = type;
		}

		@Override
		public int compare(VGameOpenSetting o1, VGameOpenSetting o2) {
			Integer v1 = o1.getCategorySortNo();
			Integer v2 = o2.getCategorySortNo();
			if (type == 2) {
				v1 = o1.getPlaySortNo();
				v2 = o2.getPlaySortNo();
			}
			// A null sort number on either side counts as equal, so such entries keep their
			// relative place under the stable Collections.sort.
			if (v1 == null || v2 == null) {
				return 0;
			}
			if (v1 > v2) {
				return this.desc ? -1 : 1;
			} else if (v1 < v2) {
				return this.desc ? 1 : -1;
			}
			return 0;
		}
	}
}
