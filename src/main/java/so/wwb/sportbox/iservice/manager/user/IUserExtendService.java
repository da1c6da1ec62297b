package so.wwb.sportbox.iservice.manager.user;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.po.UserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;
import so.wwb.sportbox.model.manager.user.vo.UserExtendListVo;
import so.wwb.sportbox.model.manager.user.vo.UserExtendVo;

public interface IUserExtendService extends IBaseService<UserExtendListVo, UserExtendVo, UserExtend, Integer> {

    /** The boss, shareholder, merchant and agent accounts with their API quota, keyed by id (CacheBase.getUserApiQuota). */
    Map<String, SysUserExtend> loadUserApiQuota(SysUserExtendVo vo);
}
