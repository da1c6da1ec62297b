/*
 * Service for result alarm message rows, typed on its mapper with an Integer key. It declares no
 * members, so every operation comes from BaseService.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.settlement.TyResultAlarmMsgMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultAlarmMsgService;
import so.wwb.sportbox.model.manager.settlement.po.TyResultAlarmMsg;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultAlarmMsgListVo;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultAlarmMsgVo;

public class TyResultAlarmMsgService extends BaseService<TyResultAlarmMsgMapper, TyResultAlarmMsgListVo, TyResultAlarmMsgVo, TyResultAlarmMsg, Integer> implements ITyResultAlarmMsgService {
}
