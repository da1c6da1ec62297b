/*
 * Base service for PayScoreLog records keyed by Integer. Records pass through its list and single
 * value objects, and it declares nothing of its own.
 */
package so.wwb.sportbox.iservice.game;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.game.po.PayScoreLog;
import so.wwb.sportbox.model.game.vo.PayScoreLogListVo;
import so.wwb.sportbox.model.game.vo.PayScoreLogVo;

public interface IPayScoreLogService extends IBaseService<PayScoreLogListVo, PayScoreLogVo, PayScoreLog, Integer> {
}
