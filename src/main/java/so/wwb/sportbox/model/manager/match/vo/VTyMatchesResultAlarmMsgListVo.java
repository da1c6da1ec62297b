/*
 * Binds BaseListVo to VTyMatchesResultAlarmMsg rows, the VTyMatchesResultAlarmMsgSo filter and an
 * AbstractQuery over that filter; it adds no fields or logic of its own.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.VTyMatchesResultAlarmMsg;
import so.wwb.sportbox.model.manager.match.so.VTyMatchesResultAlarmMsgSo;

public class VTyMatchesResultAlarmMsgListVo extends BaseListVo<VTyMatchesResultAlarmMsg, VTyMatchesResultAlarmMsgSo, AbstractQuery<VTyMatchesResultAlarmMsgSo>> {

    private static final long serialVersionUID = 1L;
}
