/*
 * Types the base service to the user-to-group view records and adds one loader for the cache.
 */
package so.wwb.sportbox.iservice.manager.game;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.VUserGroupRelation;
import so.wwb.sportbox.model.manager.game.vo.VUserGroupRelationListVo;
import so.wwb.sportbox.model.manager.game.vo.VUserGroupRelationVo;

/**
 * The loader takes no argument, so unlike the other loaders here it needs no search object to be
 * prepared before the call.
 */
public interface IVUserGroupRelationService extends IBaseService<VUserGroupRelationListVo, VUserGroupRelationVo, VUserGroupRelation, Integer> {

    /** Every user to group link keyed by its cacheKey; feeds CacheBase.getSysUserGameGroupRelation. */
    Map<String, VUserGroupRelation> loadSysUserGroupRelation();
}
