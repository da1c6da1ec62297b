/*
 * Declares the user-theme relation service, which adds no methods of its own and only types the
 * shared base-service operations to these classes.
 */
package so.wwb.sportbox.iservice.manager.sys;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.SysUserThemeRelation;
import so.wwb.sportbox.model.manager.sys.vo.SysUserThemeRelationListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysUserThemeRelationVo;

public interface ISysUserThemeRelationService extends IBaseService<SysUserThemeRelationListVo, SysUserThemeRelationVo, SysUserThemeRelation, Integer> {
}
