/*
 * A list of user-theme relations, using the relation entity itself as the search object with a
 * generic AbstractQuery.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.SysUserThemeRelation;

public class SysUserThemeRelationListVo extends BaseListVo<SysUserThemeRelation, SysUserThemeRelation, AbstractQuery<SysUserThemeRelation>> {

    private static final long serialVersionUID = 1L;
}
