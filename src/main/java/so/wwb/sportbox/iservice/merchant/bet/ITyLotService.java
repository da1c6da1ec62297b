package so.wwb.sportbox.iservice.merchant.bet;

import so.wwb.sportbox.model.manager.settlement.vo.SingleBetSettlementVo;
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

    /** The same five runs with the match's bets split into blocks of 1000 on the settlement pool. */
    void newSettlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void newRebalance(SiteSettlementMsgVo siteSettlementMsgVo);

    void newSettlementByAgent(SiteSettlementMsgVo siteSettlementMsgVo);

    void newGamePlaySettlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void newGamePlayRebalance(SiteSettlementMsgVo siteSettlementMsgVo);

    /** Settles or re-settles one bet, routed by the bet's sport. */
    void singleBetSettlement(SingleBetSettlementVo singleBetSettlementVo);

    void singleBetRebalance(SingleBetSettlementVo singleBetSettlementVo);
}
