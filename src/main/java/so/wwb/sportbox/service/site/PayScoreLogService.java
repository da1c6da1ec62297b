/*
 * Exposes pay score log records through the operations inherited from BaseService, bound to
 * PayScoreLogMapper with Integer keys, and adds no methods of its own.
 */
package so.wwb.sportbox.service.site;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.game.PayScoreLogMapper;
import so.wwb.sportbox.iservice.game.IPayScoreLogService;
import so.wwb.sportbox.model.game.po.PayScoreLog;
import so.wwb.sportbox.model.game.vo.PayScoreLogListVo;
import so.wwb.sportbox.model.game.vo.PayScoreLogVo;

public class PayScoreLogService extends BaseService<PayScoreLogMapper, PayScoreLogListVo, PayScoreLogVo, PayScoreLog,
        Integer>
        implements IPayScoreLogService {

}
