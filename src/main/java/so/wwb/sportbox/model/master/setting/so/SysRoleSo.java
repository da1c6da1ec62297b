/*
 * Search object for the sportbox SysRole, which is the framework role unchanged.
 */
package so.wwb.sportbox.model.master.setting.so;

import so.wwb.sportbox.model.master.setting.po.SysRole;

public class SysRoleSo extends SysRole {

    private static final long serialVersionUID = 1L;
}
