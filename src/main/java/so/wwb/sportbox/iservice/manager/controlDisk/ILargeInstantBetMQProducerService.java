package so.wwb.sportbox.iservice.manager.controlDisk;

import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;

/**
 * Sends a batch of large bets to the MQ (ILargeInstantBetMQConsumerService stores them).
 */
public interface ILargeInstantBetMQProducerService {

    void sendLargeInstantBet(LargeInstantBetVo largeInstantBetVo);
}
