/*
 * Search object for SysUserExtend; it adds no fields to the entity's own.
 */
package so.wwb.sportbox.model.manager.user.so;

import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

public class SysUserExtendSo extends SysUserExtend {

    private static final long serialVersionUID = 1L;
}
