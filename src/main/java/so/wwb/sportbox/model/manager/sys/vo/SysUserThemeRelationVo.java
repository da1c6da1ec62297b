/*
 * One user-theme relation, with the relation entity also serving as the search object type.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.SysUserThemeRelation;

public class SysUserThemeRelationVo extends BaseObjectVo<SysUserThemeRelation, SysUserThemeRelation> {

    private static final long serialVersionUID = 1L;
}
