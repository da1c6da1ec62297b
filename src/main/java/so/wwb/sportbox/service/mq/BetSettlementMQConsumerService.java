/*
 * Receives bet settlement messages and hands each one to ITyLotService. Five entry points share
 * one pattern: log the message's log parameter and its result serialized to JSON, then call the
 * matching service method with the same SiteSettlementMsgVo. No state is kept between calls.
 */
package so.wwb.sportbox.service.mq;

import org.soul.commons.data.json.JsonTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.iservice.merchant.bet.ITyLotService;
import so.wwb.sportbox.iservice.mq.IBetSettlementMQConsumerService;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;

/**
 * <p>
 *
 * @Description: 体育
 */
public class BetSettlementMQConsumerService implements IBetSettlementMQConsumerService {
    private static final Log LOG = LogFactory.getLog(BetSettlementMQConsumerService.class);

    /**
     * Injected by Spring; if it is not wired, every receive method logs and then fails with
     * NullPointerException.
     */
    @Autowired
    private ITyLotService tyLotService;

    @Override
    public void receiveSettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo) {

        // Logging runs before settlement, so a received message is recorded even when the
        // settlement call below throws.
        LOG.info("{0}注单结算消息接收成功:{1}", siteSettlementMsgVo.getLogParam(), JsonTool.toJson(siteSettlementMsgVo.getResult()));
        tyLotService.settlement(siteSettlementMsgVo);
    }

    @Override
    public void receiveResettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo) {

        LOG.info("{0}注单重结消息接收成功:{1}", siteSettlementMsgVo.getLogParam(), JsonTool.toJson(siteSettlementMsgVo.getResult()));
        // Resettlement goes to rebalance rather than settlement, and the message object is passed
        // on unchanged.
        tyLotService.rebalance(siteSettlementMsgVo);
    }

    @Override
    public void receiveAgentsettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo) {

        LOG.info("{0}代理注单结算消息接收成功:{1}", siteSettlementMsgVo.getLogParam(), JsonTool.toJson(siteSettlementMsgVo.getResult()));
        tyLotService.settlementByAgent(siteSettlementMsgVo);
    }

    @Override
    public void receiveGamePlaySettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo) {
        // The game-play variants route to gamePlaySettlement and gamePlayRebalance, separate from
        // the whole-bet paths above.
        LOG.info("{0}玩法结算-注单结算消息接收成功:{1}", siteSettlementMsgVo.getLogParam(), JsonTool.toJson(siteSettlementMsgVo.getResult()));
        tyLotService.gamePlaySettlement(siteSettlementMsgVo);
    }

    @Override
    public void receiveGamePlayResettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo) {
        LOG.info("{0}玩法结算-注单重结消息接收成功:{1}", siteSettlementMsgVo.getLogParam(), JsonTool.toJson(siteSettlementMsgVo.getResult()));
        tyLotService.gamePlayRebalance(siteSettlementMsgVo);
    }
}
