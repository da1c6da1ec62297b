/*
 * Declares the per-bet payout steps. Every method takes a BetTyNoclearingRecord and the
 * SiteSettlementMsg. Three parlay variants also take the parent bet as mainBet, and the two agent
 * variants take an isReLot flag.
 */
package so.wwb.sportbox.iservice.merchant.bet;

import so.wwb.sportbox.model.manager.log.enums.BetLogOperatorTypeEnum;
import so.wwb.sportbox.model.manager.settlement.po.SiteSettlementMsg;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

/**
 * Writes one settled bet (single, parlay child or cancel) to both bet tables, pays it out and logs it.
 */
public interface ITyPayOutService {

    void cancelSingleBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg);

    void cancelBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg);

    /**
     * Four parlay methods return a boolean. parlay and every non-parlay and cancel method return
     * nothing.
     */
    boolean parlaySingleBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg);

    /**
     * mainBet is passed beside the bet itself, as in parlayBetByReSettlement and parlayBetByAgent.
     */
    boolean parlayBetSettlement(BetTyNoclearingRecord bet, BetTyNoclearingRecord mainBet, SiteSettlementMsg siteSettlementMsg);

    void noParlaySingleBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg);

    void noParlayBetSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg);

    void cancelBetByReSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg);

    boolean parlayBetByReSettlement(BetTyNoclearingRecord bet, BetTyNoclearingRecord mainBet, SiteSettlementMsg siteSettlementMsg);

    void noParlayByReSettlement(BetTyNoclearingRecord bet, SiteSettlementMsg siteSettlementMsg);

    /**
     * isReLot is a boolean switch that noParlayBetByAgent shares.
     */
    boolean parlayBetByAgent(BetTyNoclearingRecord bet, BetTyNoclearingRecord mainBet, boolean isReLot, SiteSettlementMsg siteSettlementMsg);

    void noParlayBetByAgent(BetTyNoclearingRecord bet, boolean isReLot, SiteSettlementMsg siteSettlementMsg);

    /**
     * Takes a BetLogOperatorTypeEnum instead of mainBet, so the caller chooses the log operator
     * type.
     */
    void parlay(BetTyNoclearingRecord betTyNoclearingRecord, BetLogOperatorTypeEnum betLogOperatorType, SiteSettlementMsg siteSettlementMsg);
}
