/*
 * Tags a batch of large bets with a random serial number and logs the batch at debug level. The
 * only send method delegates to printLog, which stores an 18-character alphanumeric serial on the
 * VO. printLog then writes one line per bet: bill number, account name and bet amount.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import java.util.List;

import org.soul.commons.lang.string.RandomStringTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.mq.MqProducer;

import so.wwb.sportbox.iservice.manager.controlDisk.ILargeInstantBetMQProducerService;
import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;
import so.wwb.sportbox.model.manager.match.vo.LargeInstantBetVo;

public class LargeInstantBetMQProducerService implements ILargeInstantBetMQProducerService {

  private static final Log LOG = LogFactory.getLog(LargeInstantBetMQProducerService.class);

  @Override
  @MqProducer
  public void sendLargeInstantBet(LargeInstantBetVo largeInstantBetVo) {
    printLog(largeInstantBetVo);
  }

  private void printLog(LargeInstantBetVo largeInstantBetVo) {
    // A new serial is generated and stored on each call, whether or not debug logging is enabled.
    String serialNumber = RandomStringTool.randomAlphanumeric(18);
    largeInstantBetVo.setSerialNumber(serialNumber);
    List<LargeInstantBet> result = largeInstantBetVo.getEntities();
    // {0} in the header is replaced by the serial number at log time.
    StringBuffer sb = new StringBuffer("\n大额注单列表开始发送:\n序列号:[{0}]\n");
    String prefix = "大额注单 : ";
    String comma = ",";
    sb.append(prefix);
    // An empty entity list logs only the header and prefix; a null list throws
    // NullPointerException here.
    for (LargeInstantBet largeInstantBet : result) {
      sb.append("\n");
      sb.append(largeInstantBet.getBillNo());
      sb.append(comma);
      sb.append(largeInstantBet.getAccountName());
      sb.append(comma);
      sb.append(largeInstantBet.getBetAmount());
    }
    LOG.debug(sb.toString(), serialNumber);
  }
}
