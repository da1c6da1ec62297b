/*
 * Gives BaseListVo its concrete types: TyResultAlarmMsg rows, TyResultAlarmMsgSo and an
 * AbstractQuery over TyResultAlarmMsgSo. It adds no members of its own.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import so.wwb.sportbox.model.manager.settlement.po.TyResultAlarmMsg;
import so.wwb.sportbox.model.manager.settlement.so.TyResultAlarmMsgSo;

public class TyResultAlarmMsgListVo extends BaseListVo<TyResultAlarmMsg, TyResultAlarmMsgSo, AbstractQuery<TyResultAlarmMsgSo>> {

    private static final long serialVersionUID = 1L;
}
