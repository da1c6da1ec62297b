package so.wwb.sportbox.iservice.merchant.bet;

import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;

/**
 * Settles the bets of one match on one site, by a settlement message.
 */
public interface ITyLotService {

    void settlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void rebalance(SiteSettlementMsgVo siteSettlementMsgVo);

    void settlementByAgent(SiteSettlementMsgVo siteSettlementMsgVo);

    void gamePlaySettlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void gamePlayRebalance(SiteSettlementMsgVo siteSettlementMsgVo);
}
