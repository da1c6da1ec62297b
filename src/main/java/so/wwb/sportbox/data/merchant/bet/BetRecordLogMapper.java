package so.wwb.sportbox.data.merchant.bet;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.bet.po.BetRecordLog;

/**
 * Bet log lines (bet_record_log); generic calls only.
 */
public interface BetRecordLogMapper extends IBaseMapper<BetRecordLog, Integer> {
}
