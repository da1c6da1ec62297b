/*
 * Five receive methods, one per settlement message kind, all take the same SiteSettlementMsgVo and
 * return nothing, so a consumer reports nothing back through the call.
 */
package so.wwb.sportbox.iservice.mq;

import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;

/**
 * Receives settlement messages from the MQ and settles them.
 */
public interface IBetSettlementMQConsumerService {

    void receiveSettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo);

    void receiveResettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo);

    void receiveAgentsettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo);

    void receiveGamePlaySettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo);

    void receiveGamePlayResettlementMsg(SiteSettlementMsgVo siteSettlementMsgVo);
}
