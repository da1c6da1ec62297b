package so.wwb.sportbox.iservice.merchant.bet;

import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

/**
 * Posts a bet's settlement money to the player's wallet (payout, refunds, reversals, rebuilds).
 */
public interface ITyMoneyService {

    void moneyStream(BetTyNoclearingRecord bet);

    void fellMoneyStream(BetTyNoclearingRecord bet);

    void reviseMoneyStream(BetTyNoclearingRecord bet);

    void reviseMoneyStream(BetTyNoclearingRecord bet, Double oldBetAward);

    void cancelMoneyStream(BetTyNoclearingRecord bet);

    void rebuildmoneyStream(BetTyNoclearingRecord bet);
}
