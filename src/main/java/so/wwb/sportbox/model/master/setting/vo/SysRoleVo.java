/*
 * Holds one SysRole with SysRoleSo as its search object; it adds no fields.
 */
package so.wwb.sportbox.model.master.setting.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.master.setting.po.SysRole;
import so.wwb.sportbox.model.master.setting.so.SysRoleSo;

public class SysRoleVo extends BaseObjectVo<SysRole, SysRoleSo> {

    private static final long serialVersionUID = 1L;
}
