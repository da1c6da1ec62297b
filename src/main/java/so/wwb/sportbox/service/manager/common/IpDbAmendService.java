package so.wwb.sportbox.service.manager.common;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.common.IpDbAmendMapper;
import so.wwb.sportbox.iservice.manager.common.IIpDbAmendService;
import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendListVo;
import so.wwb.sportbox.model.manager.sys.ip.vo.IpDbAmendVo;

/**
 * IpDbAmendService ip库修正服务接口实现
 *
 */
public class IpDbAmendService extends BaseService<IpDbAmendMapper, IpDbAmendListVo, IpDbAmendVo, IpDbAmend, Long> implements IIpDbAmendService {
    
}
