package so.wwb.sportbox.iservice.manager.permission;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.master.setting.po.SysRole;
import so.wwb.sportbox.model.master.setting.vo.SysRoleListVo;
import so.wwb.sportbox.model.master.setting.vo.SysRoleVo;

/** Back-office roles. */
public interface ISysRoleService extends IBaseService<SysRoleListVo, SysRoleVo, SysRole, Integer> {

    /** Deletes the search id's role and its resource grants; false (nothing deleted) while a user still has it. */
    boolean deleteRole(SysRoleVo vo);

    /** "false" when two or more roles of the search's subsystem carry the search's name, else "true". */
    String checkSameRoleName(SysRoleVo vo);
}
