/*
 * Adds no fields of its own; every property comes from TyResultAlarmMsg.
 */
package so.wwb.sportbox.model.manager.settlement.so;

import so.wwb.sportbox.model.manager.settlement.po.TyResultAlarmMsg;

public class TyResultAlarmMsgSo extends TyResultAlarmMsg {

    private static final long serialVersionUID = 1L;
}
