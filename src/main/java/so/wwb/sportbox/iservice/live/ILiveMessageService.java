package so.wwb.sportbox.iservice.live;

import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

public interface ILiveMessageService {

    /** Sends a live bet to its confirmation (MQ: LiveMqConsumeService.receiveMsg). */
    void liveConfirm(BetInfoVo vo);
}
