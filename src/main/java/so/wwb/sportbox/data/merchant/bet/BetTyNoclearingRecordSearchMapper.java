package so.wwb.sportbox.data.merchant.bet;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecordSearch;

/**
 * The search copy of the bets (bet_ty_noclearing_record_search); generic calls only.
 */
public interface BetTyNoclearingRecordSearchMapper extends IBaseMapper<BetTyNoclearingRecordSearch, Integer> {
}
