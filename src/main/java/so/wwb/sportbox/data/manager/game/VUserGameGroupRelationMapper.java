/*
 * Generic record calls on VUserGameGroupRelation, keyed by Integer, with no queries of its own.
 */
package so.wwb.sportbox.data.manager.game;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.VUserGameGroupRelation;

public interface VUserGameGroupRelationMapper extends IBaseMapper<VUserGameGroupRelation, Integer> {
}
