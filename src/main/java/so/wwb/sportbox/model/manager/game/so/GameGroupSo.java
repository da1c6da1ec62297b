package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.GameGroup;

/**
 * Search object of game groups.
 */
public class GameGroupSo extends GameGroup {

    private static final long serialVersionUID = 1L;

    /** The group's id under the name that relation callers use (SysUserGameRelationService): it sets and reads id. */
    public Integer getGroupId() { return getId(); }

    public void setGroupId(Integer groupId) { setId(groupId); }
}
