/*
 * Binds one VUserGameGroupRelation and its search type into the library object base; unlike the
 * list counterpart, it carries no count or id string.
 */
package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.VUserGameGroupRelation;
import so.wwb.sportbox.model.manager.game.so.VUserGameGroupRelationSo;

/**
 * A user to game group link (view).
 */
public class VUserGameGroupRelationVo extends BaseObjectVo<VUserGameGroupRelation, VUserGameGroupRelationSo> {

    private static final long serialVersionUID = 1L;
}
