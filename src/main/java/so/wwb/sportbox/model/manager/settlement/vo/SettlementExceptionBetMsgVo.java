/*
 * Binds SettlementExceptionBetMsg and SettlementExceptionBetMsgSo into BaseObjectVo's two type
 * parameters and adds no fields or methods.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.BaseObjectVo;
import so.wwb.sportbox.model.manager.settlement.po.SettlementExceptionBetMsg;
import so.wwb.sportbox.model.manager.settlement.so.SettlementExceptionBetMsgSo;

public class SettlementExceptionBetMsgVo extends BaseObjectVo<SettlementExceptionBetMsg, SettlementExceptionBetMsgSo> {

    private static final long serialVersionUID = 1L;
}
