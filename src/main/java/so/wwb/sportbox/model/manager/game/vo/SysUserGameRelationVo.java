package so.wwb.sportbox.model.manager.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.game.so.SysUserGameRelationSo;

/**
 * A user to game group link; gameGroupId is the group that insertOrUpdate(vo, user) links.
 */
public class SysUserGameRelationVo extends BaseObjectVo<SysUserGameRelation, SysUserGameRelationSo> {

    private static final long serialVersionUID = 1L;

    private Integer gameGroupId;

    public Integer getGameGroupId() { return gameGroupId; }

    public void setGameGroupId(Integer gameGroupId) { this.gameGroupId = gameGroupId; }
}
