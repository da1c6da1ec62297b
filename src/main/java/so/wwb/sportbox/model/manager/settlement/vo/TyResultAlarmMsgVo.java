/*
 * Pins BaseObjectVo to TyResultAlarmMsg and TyResultAlarmMsgSo and declares only a
 * serialVersionUID.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.BaseObjectVo;
import so.wwb.sportbox.model.manager.settlement.po.TyResultAlarmMsg;
import so.wwb.sportbox.model.manager.settlement.so.TyResultAlarmMsgSo;

public class TyResultAlarmMsgVo extends BaseObjectVo<TyResultAlarmMsg, TyResultAlarmMsgSo> {

    private static final long serialVersionUID = 1L;
}
