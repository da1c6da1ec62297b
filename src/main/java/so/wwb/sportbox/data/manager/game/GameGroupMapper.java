package so.wwb.sportbox.data.manager.game;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.po.GameGroupRelation;
import so.wwb.sportbox.model.manager.game.so.SysUserGameRelationSo;

public interface GameGroupMapper extends IBaseMapper<GameGroup, Integer> {

    /** Clears the default flag of the other groups of the group's type and owner; the rows changed. */
    int isDefaultToFalse(GameGroup gameGroup);

    /** The groups linked to the search's user (and of its group type, when given). */
    List<GameGroupRelation> getGameRelation(SysUserGameRelationSo so);

    /** The normal groups of the search's type, each with the search's user when linked to it. */
    List<GameGroupRelation> searchGameGroup(SysUserGameRelationSo so);

    /** The groups equal to the given one in its non-null type, owner, status and platform category, by id. */
    List<GameGroup> selectGameGroup(GameGroup gameGroup);
}
