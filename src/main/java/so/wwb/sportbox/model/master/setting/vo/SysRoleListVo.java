/*
 * Holds a list of SysRole rows searched by SysRoleSo through the generic AbstractQuery, with no
 * criteria of its own.
 */
package so.wwb.sportbox.model.master.setting.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.master.setting.po.SysRole;
import so.wwb.sportbox.model.master.setting.so.SysRoleSo;

public class SysRoleListVo extends BaseListVo<SysRole, SysRoleSo, AbstractQuery<SysRoleSo>> {

    private static final long serialVersionUID = 1L;
}
