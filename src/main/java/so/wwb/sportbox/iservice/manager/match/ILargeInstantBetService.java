/*
 * Types the base service to large bet records and adds one status update.
 */
package so.wwb.sportbox.iservice.manager.match;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetListVo;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;

/** Large bets and their review. */
public interface ILargeInstantBetService extends IBaseService<LargeInstantBetListVo, LargeInstantBetVo, LargeInstantBet, Integer> {

    /**
     * The method takes and returns the same VO type, so callers read the outcome from the object
     * it returns.
     */
    LargeInstantBetVo updateConfirmStatus(LargeInstantBetVo vo);
}
