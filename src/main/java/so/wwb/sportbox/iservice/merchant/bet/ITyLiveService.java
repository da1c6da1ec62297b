package so.wwb.sportbox.iservice.merchant.bet;

import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

/**
 * Confirms a pending live bet when its wait is over: against the current odds and score it becomes NORMAL or is
 * cancelled (AWAITCANCEL, stake back).
 */
public interface ITyLiveService {

    void liveOddsCheck(BetInfoVo info);
}
