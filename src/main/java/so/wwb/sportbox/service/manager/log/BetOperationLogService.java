/*
 * Exposes the bet operation log table through the inherited BaseService operations, keyed by
 * Integer ids, with no methods of its own.
 */
package so.wwb.sportbox.service.manager.log;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.log.BetOperationLogMapper;
import so.wwb.sportbox.iservice.manager.log.IBetOperationLogService;
import so.wwb.sportbox.model.manager.log.po.BetOperationLog;
import so.wwb.sportbox.model.manager.log.vo.BetOperationLogListVo;
import so.wwb.sportbox.model.manager.log.vo.BetOperationLogVo;

public class BetOperationLogService
        extends BaseService<BetOperationLogMapper, BetOperationLogListVo, BetOperationLogVo, BetOperationLog, Integer>
        implements IBetOperationLogService{
}
