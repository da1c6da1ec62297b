/*
 * Decides whether a received live-bet message is checked now or later. It reads the
 * LIVE_CONFIRM_TIME system parameter as a delay in seconds and compares it with the milliseconds
 * elapsed since the bet's live start time. Once the delay has passed, it calls
 * ITyLiveService.liveOddsCheck through Dubbo. Otherwise it hands the bet to the
 * LiveConfirmScheduler singleton.
 */
package so.wwb.sportbox.service.live;

import org.soul.commons.dubbo.DubboTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.iservice.merchant.bet.ITyLiveService;
import so.wwb.sportbox.model.BossParamEnum;
import so.wwb.sportbox.model.ParamTool;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.service.merchant.task.LiveConfirmScheduler;

public class LiveMqConsumeService {
	private final static Log LOG = LogFactory.getLog(LiveMqConsumeService.class);

	public void receiveMsg(BetInfoVo info) {
		TyBettingDetails tyBettingDetails = info.getBettingDetails();
		// Integer.valueOf throws NumberFormatException when the parameter value is not a whole
		// number, so no branch below runs.
		Integer delaySecond = Integer.valueOf(ParamTool.getSysParam(BossParamEnum.LIVE_CONFIRM_TIME).getParamValue());
		LOG.info("滚球确认消息接收成功：[siteId: " + tyBettingDetails.getSiteId() + ",billNo: " + tyBettingDetails.getBillNo()+ ",IP:" + info._getUserIp() + "]");
		//当前滚球时间，小于确认滚球时间,则加入任务调度
		if ((System.currentTimeMillis() - info.getLiveStartTime()) >= delaySecond*1000 ) {
				LOG.info("滚球时间超过{0}s，开始确认流程",delaySecond);
				ITyLiveService tyLiveService = DubboTool.getService(ITyLiveService.class);
				tyLiveService.liveOddsCheck(info);
		}else{
			LOG.info("滚球收到消息时，还没有到确认时间{0}s，发起任务调度,发起任务调度注单号：{1}",delaySecond,info.getBettingDetails().getBillNo());
			// The remaining wait is in milliseconds: with a 10 s delay and a live start 4000 ms
			// ago, 10*1000 - now + start gives 6000.
			LiveConfirmScheduler.getInstance().addLive(info,delaySecond*1000-System.currentTimeMillis() + info.getLiveStartTime());
		}
	}
}
