package so.wwb.sportbox.iservice.manager.controlDisk;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.settlement.po.TyResultAlarmMsg;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultAlarmMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultAlarmMsgVo;

/**
 * Base service for TyResultAlarmMsg records keyed by Integer. Records pass through its list and
 * single value objects, and it declares no methods of its own.
 */
public interface ITyResultAlarmMsgService extends IBaseService<TyResultAlarmMsgListVo, TyResultAlarmMsgVo, TyResultAlarmMsg, Integer> {
}
