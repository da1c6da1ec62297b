package so.wwb.sportbox.data.manager.user;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

public interface SysUserExtendMapper extends IBaseMapper<SysUserExtend, Integer> {
}
