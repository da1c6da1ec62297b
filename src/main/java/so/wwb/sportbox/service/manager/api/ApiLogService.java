package so.wwb.sportbox.service.manager.api;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.api.ApiLogMapper;
import so.wwb.sportbox.iservice.manager.api.IApiLogService;
import so.wwb.sportbox.model.manager.api.po.ApiLog;
import so.wwb.sportbox.model.manager.api.vo.ApiLogListVo;
import so.wwb.sportbox.model.manager.api.vo.ApiLogVo;

/**
 * ApiLogService api日志服务接口实现
 *
 */
public class ApiLogService extends BaseService<ApiLogMapper, ApiLogListVo, ApiLogVo, ApiLog, Integer> implements IApiLogService {
	
}
