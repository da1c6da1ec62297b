/*
 * Collects API quota details for every user whose type is boss, shareholder, merchant or agent.
 * One query lists those users from the sys-user extension table, then the inherited mapper is
 * queried once per user. The result is a map from user id, as a string, to that user's quota
 * record.
 */
package so.wwb.sportbox.service.manager.user;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.data.manager.user.UserExtendMapper;
import so.wwb.sportbox.iservice.manager.user.IUserExtendService;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.model.manager.user.po.UserExtend;
import so.wwb.sportbox.model.manager.user.vo.SysUserExtendVo;
import so.wwb.sportbox.model.manager.user.vo.UserExtendListVo;
import so.wwb.sportbox.model.manager.user.vo.UserExtendVo;

public class UserExtendService extends BaseService<UserExtendMapper, UserExtendListVo, UserExtendVo, UserExtend, Integer> implements IUserExtendService {
    
    @Autowired
    private SysUserExtendMapper sysUserExtendMapper;
    /**
     * 加载用户API配额，按用户id分组
     */
    public  Map<String,SysUserExtend> loadUserApiQuota(SysUserExtendVo vo){
        // These four type codes form the IN filter; users of any other type are excluded from the
        // result.
        String[] ids = new String[4];
        ids[0]= UserTypeEnum.BOSS.getCode();
        ids[1]= UserTypeEnum.SHAREHOLDER.getCode();
        ids[2]= UserTypeEnum.MERCHANT.getCode();
        ids[3]= UserTypeEnum.AGENT.getCode();
        Criteria.add("userType", Operator.IN, ids);
        List<SysUserExtend> search = sysUserExtendMapper.search(Criteria.add("userType", Operator.IN, ids));
        
        Map<String,SysUserExtend> map = new HashMap<String,SysUserExtend>();
        for (SysUserExtend userExtend : search) {
            // Each matching user costs one extra query, so the total number of queries grows
            // linearly with the number of such users.
            SysUserExtend extend = mapper.loadUserApiQuota(userExtend.getId());
            map.put(userExtend.getId()+"", extend);
        }
        return map;
    }

}
