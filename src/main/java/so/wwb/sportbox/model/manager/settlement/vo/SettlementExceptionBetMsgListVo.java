/*
 * Binds SettlementExceptionBetMsg and its So subclass into BaseListVo's generic slots, with
 * AbstractQuery over the So as the query type; it adds nothing else.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import so.wwb.sportbox.model.manager.settlement.po.SettlementExceptionBetMsg;
import so.wwb.sportbox.model.manager.settlement.so.SettlementExceptionBetMsgSo;

public class SettlementExceptionBetMsgListVo extends BaseListVo<SettlementExceptionBetMsg, SettlementExceptionBetMsgSo, AbstractQuery<SettlementExceptionBetMsgSo>> {

    private static final long serialVersionUID = 1L;
}
