package so.wwb.sportbox.data.manager.permission;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.master.setting.po.SysRole;

/** Generic record calls on sys_role. */
public interface MSysRoleMapper extends IBaseMapper<SysRole, Integer> {
}
