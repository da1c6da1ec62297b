/*
 * Generic IBaseMapper record calls for SettlementExceptionBetMsg, keyed by Integer id; declares no
 * queries of its own.
 */
package so.wwb.sportbox.data.manager.settlement;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.settlement.po.SettlementExceptionBetMsg;

public interface SettlementExceptionBetMsgMapper extends IBaseMapper<SettlementExceptionBetMsg, Integer> {
}
