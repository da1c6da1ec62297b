package so.wwb.sportbox.iservice.manager.game;

import java.util.List;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.po.GameGroupRelation;
import so.wwb.sportbox.model.manager.game.so.SysUserGameRelationSo;
import so.wwb.sportbox.model.manager.game.vo.GameGroupListVo;
import so.wwb.sportbox.model.manager.game.vo.GameGroupVo;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationVo;
import so.wwb.sportbox.model.manager.sys.vo.VSysSiteManageVo;

public interface IGameGroupService extends IBaseService<GameGroupListVo, GameGroupVo, GameGroup, Integer> {

    /** A quota group (the platform's or the searched one) with its quotas by play, and every category. */
    GameGroupVo searchGameCategoryPlay(GameGroupVo vo);

    /** Saves a quota group and adds its new play quotas, checked against the platform or network-wide limits. */
    GameGroupVo persistGroup(GameGroupVo vo);

    /** True when no other group of the type and platform category has the name. */
    boolean groupNameIsExist(GameGroupListVo gameGroupListVo);

    /** Deletes the group and its quotas (type "1") or open settings (other types). */
    GameGroupVo deleteGameGroup(GameGroupVo gameGroupVo);

    VSysSiteManageVo selectGameGroup(VSysSiteManageVo objectVo);

    /** Saves an open group and adds its new open settings. */
    GameGroupVo persistGroupStatus(GameGroupVo vo);

    /** An open group with its settings by play, and every category. */
    GameGroupVo searchGameCategoryOpen(GameGroupVo vo);

    GameGroupVo searchGameCategoryWithPlayMethod(GameGroupVo vo);

    GameGroupVo searchGameCategoryWithOpenSetting(GameGroupVo vo);

    /** The groups linked to the user. */
    List<GameGroupRelation> searchgetGameRelation(SysUserGameRelationSo sysUserGameRelationSo);

    /** The normal groups of the type, each with the user when it is the user's. */
    List<GameGroupRelation> searchGameGroup(SysUserGameRelationSo sysUserGameRelation);

    /** Sets the status of the relation's group. */
    SysUserGameRelationVo updateStatus(SysUserGameRelationVo vo);

    /** The groups equal to the given one in its non-null type, owner, status and platform category. */
    List<GameGroup> selectGameGroup(GameGroup gameGroup);
}
