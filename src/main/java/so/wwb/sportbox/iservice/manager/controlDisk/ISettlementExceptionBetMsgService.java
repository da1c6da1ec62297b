/*
 * Service for the records of bets that failed in settlement, keyed by Integer, with one search on
 * top of the base operations.
 */
package so.wwb.sportbox.iservice.manager.controlDisk;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.settlement.po.SettlementExceptionBetMsg;
import so.wwb.sportbox.model.manager.settlement.vo.SettlementExceptionBetMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.SettlementExceptionBetMsgVo;

/**
 * Bets that failed in a settlement run.
 */
public interface ISettlementExceptionBetMsgService extends IBaseService<SettlementExceptionBetMsgListVo, SettlementExceptionBetMsgVo, SettlementExceptionBetMsg, Integer> {

    /**
     * Takes and returns a SettlementExceptionBetMsgListVo, the same query type that the base list
     * operations use.
     */
    SettlementExceptionBetMsgListVo searchNotYetClearing(SettlementExceptionBetMsgListVo listVo);
}
