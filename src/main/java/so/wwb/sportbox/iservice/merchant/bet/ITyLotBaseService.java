package so.wwb.sportbox.iservice.merchant.bet;

import org.soul.commons.query.Criteria;

import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;

/**
 * Cancels bets during settlement, keeping the bet tables, the site's pay score and the wallet in step.
 */
public interface ITyLotBaseService {

    boolean cancelLot(BetTyNoclearingRecord bet, Criteria criteria);

    boolean cancelRebalanceLot(BetTyNoclearingRecord bet, Criteria criteria);
}
