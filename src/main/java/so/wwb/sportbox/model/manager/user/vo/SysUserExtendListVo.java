/*
 * Holds a list of SysUserExtend rows searched by SysUserExtendSo through the generic
 * AbstractQuery, with no criteria of its own.
 */
package so.wwb.sportbox.model.manager.user.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.so.SysUserExtendSo;

public class SysUserExtendListVo extends BaseListVo<SysUserExtend, SysUserExtendSo, AbstractQuery<SysUserExtendSo>> {

    private static final long serialVersionUID = 1L;
}
