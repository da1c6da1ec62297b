package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.VUserGroupRelation;

/**
 * Search object of user to group links (view).
 */
public class VUserGroupRelationSo extends VUserGroupRelation {

    private static final long serialVersionUID = 1L;
}
