package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.VUserGameGroupRelation;

/**
 * Search object of user to game group links (view).
 */
public class VUserGameGroupRelationSo extends VUserGameGroupRelation {

    private static final long serialVersionUID = 1L;
}
