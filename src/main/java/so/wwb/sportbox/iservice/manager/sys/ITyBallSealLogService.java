/*
 * Declares the ball seal log service, which adds no methods to the base-service operations typed
 * to these classes.
 */
package so.wwb.sportbox.iservice.manager.sys;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.TyBallSealLog;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealLogListVo;
import so.wwb.sportbox.model.manager.sys.vo.TyBallSealLogVo;

public interface ITyBallSealLogService extends IBaseService<TyBallSealLogListVo, TyBallSealLogVo, TyBallSealLog, Integer> {
}
