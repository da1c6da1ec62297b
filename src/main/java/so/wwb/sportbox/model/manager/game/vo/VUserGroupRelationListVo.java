/*
 * Binds VUserGroupRelation rows and their VUserGroupRelationSo search type into the library list
 * base, with a query typed on that search object and no members of its own.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.game.po.VUserGroupRelation;
import so.wwb.sportbox.model.manager.game.so.VUserGroupRelationSo;

/**
 * User to group links (view).
 */
public class VUserGroupRelationListVo extends BaseListVo<VUserGroupRelation, VUserGroupRelationSo, AbstractQuery<VUserGroupRelationSo>> {

    private static final long serialVersionUID = 1L;
}
