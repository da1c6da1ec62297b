package so.wwb.sportbox.iservice.mq;

import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;

/**
 * Receives batches of large bets from the MQ and stores them.
 */
public interface ILargeInstantBetMQConsumerService {

    void receiveLargeInstantBet(LargeInstantBetVo largeInstantBetVo);
}
