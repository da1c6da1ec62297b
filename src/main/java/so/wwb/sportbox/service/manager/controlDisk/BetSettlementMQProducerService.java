/*
 * Builds a per-message log key and logs each settlement message before it is handed on. Each of
 * the five @MqProducer methods is the same except for its log template: settlement, resettlement,
 * agent settlement, and the two player-settlement variants. All of them pass through printLog.
 * printLog needs the VO's result to already hold a SiteSettlementMsg, and it writes the key back
 * onto the VO.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import org.soul.commons.data.json.JsonTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.mq.MqProducer;

import so.wwb.sportbox.iservice.manager.controlDisk.IBetSettlementMQProducerService;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;

/**
 * 注单结算MQ发送消息
 */
public class BetSettlementMQProducerService implements IBetSettlementMQProducerService {

    /**
     * Shared logger for every send method; messages use {0}/{1} placeholders.
     */
    private static final Log LOG = LogFactory.getLog(BetSettlementMQProducerService.class);

    @MqProducer
    public void sendSettlement(SiteSettlementMsgVo siteSettlementMsgVo) {
        String message = "{0}准备发送注单结算消息:{1}";
        printLog(siteSettlementMsgVo, message);
    }

    @MqProducer
    public void sendResettlement(SiteSettlementMsgVo siteSettlementMsgVo) {
        String message = "{0}准备发送注单重结消息:{1}";
        printLog(siteSettlementMsgVo, message);
    }

    @MqProducer
    public void sendAgentSettlement(SiteSettlementMsgVo siteSettlementMsgVo) {
        String message = "{0}准备发送代理结算消息:{1}";
        printLog(siteSettlementMsgVo, message);
    }

    @MqProducer
    public void sendGamePlaySettlement(SiteSettlementMsgVo siteSettlementMsgVo) {
        String message = "{0}玩家结算-准备发送注单结算消息:{1}";
        printLog(siteSettlementMsgVo, message);
    }

    @MqProducer
    public void sendGamePlayResettlement(SiteSettlementMsgVo siteSettlementMsgVo) {
        String message = "{0}玩家结算-准备发送注单重结消息:{1}";
        printLog(siteSettlementMsgVo, message);
    }

    /**
     * Builds a key of the form dawoo_settle_<onlykey>_<siteId>_<settlementType>_<matchId>, stores
     * it on the VO as its log parameter, then logs the key and the message JSON. For example,
     * onlykey A1, site 3, type T and match 77 give dawoo_settle_A1_3_T_77.
     */
    private void printLog(SiteSettlementMsgVo siteSettlementMsgVo, String message) {
        // The VO's result must be a SiteSettlementMsg; any other type fails with
        // ClassCastException before anything is logged.
        SiteSettlementMsg siteSettlementMsg = (SiteSettlementMsg) siteSettlementMsgVo.getResult();
        String param = "dawoo_settle_" + siteSettlementMsg.getOnlykey() + "_" + siteSettlementMsg.getSiteId() + "_"
                + siteSettlementMsg.getSettlementType() + "_" + siteSettlementMsg.getMatchId();
        siteSettlementMsgVo.setLogParam(param);
        // {0} is filled with the key and {1} with the full message serialized to JSON.
        LOG.info(message, param, JsonTool.toJson(siteSettlementMsg));
    }
}
