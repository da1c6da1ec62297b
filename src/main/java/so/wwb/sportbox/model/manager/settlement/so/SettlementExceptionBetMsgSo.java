/*
 * Adds no fields; it is SettlementExceptionBetMsg serving as the So type parameter of its Vo
 * classes.
 */
package so.wwb.sportbox.model.manager.settlement.so;

import so.wwb.sportbox.model.manager.settlement.po.SettlementExceptionBetMsg;

public class SettlementExceptionBetMsgSo extends SettlementExceptionBetMsg {

    private static final long serialVersionUID = 1L;
}
