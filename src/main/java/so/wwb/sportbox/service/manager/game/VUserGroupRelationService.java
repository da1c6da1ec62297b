/*
 * Loads every user-group relation row for caching, keyed by each row's cacheKey property, so
 * callers look up a relation by that key rather than by id.
 */
package so.wwb.sportbox.service.manager.game;

import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.game.VUserGroupRelationMapper;
import so.wwb.sportbox.iservice.manager.game.IVUserGroupRelationService;
import so.wwb.sportbox.model.manager.game.po.VUserGroupRelation;
import so.wwb.sportbox.model.manager.game.vo.VUserGroupRelationListVo;
import so.wwb.sportbox.model.manager.game.vo.VUserGroupRelationVo;

public class VUserGroupRelationService extends BaseService<VUserGroupRelationMapper, VUserGroupRelationListVo, VUserGroupRelationVo, VUserGroupRelation, Integer>
		implements IVUserGroupRelationService {

	@Override
	public Map<String, VUserGroupRelation> loadSysUserGroupRelation() {

		List<VUserGroupRelation> settings = mapper.allSearch();
		return CollectionTool.toEntityMap(settings, "cacheKey", String.class);
	}

}
