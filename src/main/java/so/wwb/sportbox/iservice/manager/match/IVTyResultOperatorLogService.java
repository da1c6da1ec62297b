package so.wwb.sportbox.iservice.manager.match;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.VTyResultOperatorLog;
import so.wwb.sportbox.model.manager.match.vo.VTyResultOperatorLogListVo;
import so.wwb.sportbox.model.manager.match.vo.VTyResultOperatorLogVo;

/** Result operation logs with their match names. */
public interface IVTyResultOperatorLogService extends IBaseService<VTyResultOperatorLogListVo, VTyResultOperatorLogVo, VTyResultOperatorLog, Integer> {
}
