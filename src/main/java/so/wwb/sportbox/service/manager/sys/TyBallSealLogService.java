package so.wwb.sportbox.service.manager.sys;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.sys.TyBallSealLogMapper;
import so.wwb.sportbox.iservice.manager.sys.ITyBallSealLogService;
import so.wwb.sportbox.model.manager.sys.po.TyBallSealLog;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealLogListVo;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealLogVo;

/**
 * TyBallSealLogService服务类
 *
 */
public class TyBallSealLogService extends BaseService<TyBallSealLogMapper,TyBallSealLogListVo,TyBallSealLogVo,TyBallSealLog,Integer> implements ITyBallSealLogService {

}
