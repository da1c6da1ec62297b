package so.wwb.sportbox.iservice.manager.game;

import java.util.Map;

import org.soul.iservice.support.IBaseService;
import org.soul.model.security.privilege.po.SysUser;

import so.wwb.sportbox.model.manager.game.po.SysUserGameRelation;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationListVo;
import so.wwb.sportbox.model.manager.game.vo.SysUserGameRelationVo;

public interface ISysUserGameRelationService extends IBaseService<SysUserGameRelationListVo, SysUserGameRelationVo, SysUserGameRelation, Integer> {

    /** The user's links (search sysUserId). */
    SysUserGameRelationListVo searchGameRelationByUser(SysUserGameRelationListVo sysUserGameRelationListVo);

    /** Points the search's link (by id) at the search's group; success false when no link was changed. */
    SysUserGameRelationVo editGameRelation(SysUserGameRelationVo sysUserGameRelationVo);

    /** Saves the result's link (its user and group type) with its status; success when a row was written. */
    SysUserGameRelationVo changeStatus(SysUserGameRelationVo vo);

    /** Saves the link of its user and group type; the rows written. */
    Integer insertOrUpdate(SysUserGameRelation result);

    /** Links the search's user to the search's group of the type (or unlinks without a group); the group's id and name. */
    Map insertOrUpdate(SysUserGameRelationVo vo, Integer userId);

    /** Links the result's user to the vo's gameGroupId, created by the given user; the rows written. */
    Integer insertOrUpdate(SysUserGameRelationVo sysUserGameRelationVo, SysUser sysUser);
}
