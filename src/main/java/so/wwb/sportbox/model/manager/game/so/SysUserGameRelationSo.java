package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;

/**
 * Search object of user to game group links.
 */
public class SysUserGameRelationSo extends SysUserGameRelation {

    private static final long serialVersionUID = 1L;
}
