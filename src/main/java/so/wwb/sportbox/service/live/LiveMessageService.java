/*
 * Implements the live-confirm call of ILiveMessageService. Its single method carries the
 * @MqProducer annotation, and its own body only logs the bet info as JSON at debug level.
 */
package so.wwb.sportbox.service.live;

import org.soul.commons.data.json.JsonTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.mq.MqProducer;

import so.wwb.sportbox.iservice.live.ILiveMessageService;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;

public class LiveMessageService implements ILiveMessageService {
	private final static Log LOG = LogFactory.getLog(LiveMessageService.class);
	@Override
	@MqProducer
	public void liveConfirm(BetInfoVo vo) {
		LOG.debug("准备发送消息：{0}",JsonTool.toJson(vo));
	}
}
