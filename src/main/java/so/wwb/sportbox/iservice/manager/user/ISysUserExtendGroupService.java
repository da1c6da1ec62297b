/*
 * Declares a service over SysUserExtend rows that uses SysUserExtendGroupsVo as its single-item
 * vo. Beyond the inherited calls, it adds a per-user search, a quota deletion and a combined save.
 */
package so.wwb.sportbox.iservice.manager.user;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.memeber.po.UserPlayQuota;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendGroupsVo;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendListVo;

/**
 * A user's own play quotas, checked against the platform's quota settings.
 */
public interface ISysUserExtendGroupService extends IBaseService<SysUserExtendListVo, SysUserExtendGroupsVo, SysUserExtend, Integer> {

    /**
     * Takes the user id and site id as Integers and parentIds as one String, and returns the
     * groups vo.
     */
    SysUserExtendGroupsVo searchUserCategoryPlay(Integer userId, Integer siteId, String parentIds);

    /**
     * Returns its outcome as a String-keyed map rather than as a vo.
     */
    Map<String, Object> deleteUserQuota(UserPlayQuota userPlayQuota);

    /**
     * Takes a SysUserExtendGroupsVo and returns the same type.
     */
    SysUserExtendGroupsVo saveOrUpdate(SysUserExtendGroupsVo vo);
}
