/*
 * Binds BaseObjectVo to one VTyMatchesResultAlarmMsg and its VTyMatchesResultAlarmMsgSo filter; it
 * adds no fields or logic of its own.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.VTyMatchesResultAlarmMsg;
import so.wwb.sportbox.model.manager.match.so.VTyMatchesResultAlarmMsgSo;

public class VTyMatchesResultAlarmMsgVo extends BaseObjectVo<VTyMatchesResultAlarmMsg, VTyMatchesResultAlarmMsgSo> {

    private static final long serialVersionUID = 1L;
}
