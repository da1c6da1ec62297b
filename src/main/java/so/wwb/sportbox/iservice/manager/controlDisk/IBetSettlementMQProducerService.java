/*
 * Five send operations, each taking one SiteSettlementMsgVo and returning nothing: settlement,
 * resettlement, agent settlement, and the game-play pair of settlement and resettlement.
 */
package so.wwb.sportbox.iservice.manager.controlDisk;

import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;

/**
 * Sends settlement messages to the MQ (IBetSettlementMQConsumerService receives them).
 */
public interface IBetSettlementMQProducerService {

    void sendSettlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void sendResettlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void sendAgentSettlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void sendGamePlaySettlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void sendGamePlayResettlement(SiteSettlementMsgVo siteSettlementMsgVo);
}
