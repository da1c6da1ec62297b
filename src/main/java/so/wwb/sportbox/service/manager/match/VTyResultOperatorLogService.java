package so.wwb.sportbox.service.manager.match;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.VTyResultOperatorLogMapper;
import so.wwb.sportbox.iservice.manager.match.IVTyResultOperatorLogService;
import so.wwb.sportbox.model.manager.match.po.VTyResultOperatorLog;
import so.wwb.sportbox.model.manager.match.vo.VTyResultOperatorLogListVo;
import so.wwb.sportbox.model.manager.match.vo.VTyResultOperatorLogVo;

/**
 * 
 * VTyResultOperatorLog操作逻辑类,可以自定义其它方法 <br/>
 * 
 */
public class VTyResultOperatorLogService extends
        BaseService<VTyResultOperatorLogMapper, VTyResultOperatorLogListVo, VTyResultOperatorLogVo, VTyResultOperatorLog, Integer>
        implements IVTyResultOperatorLogService {
}
