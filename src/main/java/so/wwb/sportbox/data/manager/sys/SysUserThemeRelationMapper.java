/*
 * Generic IBaseMapper record calls for SysUserThemeRelation, keyed by Integer id; nothing more
 * declared.
 */
package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.SysUserThemeRelation;

public interface SysUserThemeRelationMapper extends IBaseMapper<SysUserThemeRelation, Integer> {
}
