package so.wwb.sportbox.data.manager.common;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.common.po.SiteConfineIp;
import so.wwb.sportbox.model.manager.common.vo.SiteConfineIpVo;

public interface SiteConfineIpMapper extends IBaseMapper<SiteConfineIp, Integer> {

    /** How many of the search site's confined ranges hold the whole range startIp..endIp of the search. */
    int ipContains(SiteConfineIpVo vo);
}
