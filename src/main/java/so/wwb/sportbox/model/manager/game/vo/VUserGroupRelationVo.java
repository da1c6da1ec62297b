/*
 * Binds one VUserGroupRelation and its VUserGroupRelationSo search type into the library object
 * base, adding only a serialization version.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.VUserGroupRelation;
import so.wwb.sportbox.model.manager.game.so.VUserGroupRelationSo;

/**
 * A user to group link (view).
 */
public class VUserGroupRelationVo extends BaseObjectVo<VUserGroupRelation, VUserGroupRelationSo> {

    private static final long serialVersionUID = 1L;
}
