package so.wwb.sportbox.iservice.merchant.bet;

import so.wwb.sportbox.model.manager.settlement.vo.SingleBetSettlementVo;
import so.wwb.sportbox.model.manager.settlement.vo.SiteSettlementMsgVo;

/**
 * Settles one sport's bets of a match from a settlement message (each sport's lot service implements it).
 */
public interface ITyBaseLotService {

    void settlement(SiteSettlementMsgVo siteSettlementMsgVo);

    void rebalance(SiteSettlementMsgVo siteSettlementMsgVo);

    void settlementByAgent(SiteSettlementMsgVo siteSettlementMsgVo);

    void settlementByGamePlay(SiteSettlementMsgVo siteSettlementMsgVo);

    void reSettlementByGamePlay(SiteSettlementMsgVo siteSettlementMsgVo);

    void singleBetSettlement(SingleBetSettlementVo singleBetSettlementVo);

    void singleBetRebalance(SingleBetSettlementVo singleBetSettlementVo);
}
