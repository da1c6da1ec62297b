package so.wwb.sportbox.data.manager.user;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.po.UserExtend;

public interface UserExtendMapper extends IBaseMapper<UserExtend, Integer> {

    /** The account with the API quota of its user_extend row (null quota fields when it has none), or null. */
    SysUserExtend loadUserApiQuota(Integer userId);
}
