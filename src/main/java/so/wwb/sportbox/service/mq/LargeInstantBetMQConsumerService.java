/*
 * Receives a batch of large instant bets from the message queue, logs its serial number at debug
 * level, and passes the whole LargeInstantBetVo to ILargeInstantBetService.batchInsert for
 * storage.
 */
package so.wwb.sportbox.service.mq;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.manager.match.ILargeInstantBetService;
import so.wwb.sportbox.iservice.mq.ILargeInstantBetMQConsumerService;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;

/**
 * 大额注单入库
 */
public class LargeInstantBetMQConsumerService implements ILargeInstantBetMQConsumerService {
    private static final Log LOG = LogFactory.getLog(LargeInstantBetMQConsumerService.class);
    @Autowired
    private ILargeInstantBetService largeInstantBetService;

    @Override
    public void receiveLargeInstantBet(LargeInstantBetVo largeInstantBetVo) {
        LOG.debug("大额注单列表已接收,序号:[{0}]", largeInstantBetVo.getSerialNumber());
        // The batch is handed over as one unit; this class neither filters nor splits it.
        largeInstantBetService.batchInsert(largeInstantBetVo);
    }


}
