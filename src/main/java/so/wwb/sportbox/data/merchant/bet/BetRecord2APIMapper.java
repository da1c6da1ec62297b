package so.wwb.sportbox.data.merchant.bet;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.api.envelope.result.Record;

/**
 * The bets as the partner API shows them (view "record"); generic calls only.
 */
public interface BetRecord2APIMapper extends IBaseMapper<Record, Integer> {
}
