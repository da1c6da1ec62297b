/*
 * Exposes the result alarm message view through the generic BaseService operations, adding no
 * methods of its own.
 */
package so.wwb.sportbox.service.manager.match;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.VTyMatchesResultAlarmMsgMapper;
import so.wwb.sportbox.iservice.manager.match.IVTyMatchesResultAlarmMsgService;
import so.wwb.sportbox.model.manager.match.po.VTyMatchesResultAlarmMsg;
import so.wwb.sportbox.model.manager.match.vo.VTyMatchesResultAlarmMsgListVo;
import so.wwb.sportbox.model.manager.match.vo.VTyMatchesResultAlarmMsgVo;

/**
 * All behaviour comes from BaseService and the injected view mapper.
 */
public class VTyMatchesResultAlarmMsgService extends BaseService<VTyMatchesResultAlarmMsgMapper, VTyMatchesResultAlarmMsgListVo,VTyMatchesResultAlarmMsgVo,VTyMatchesResultAlarmMsg, Integer> implements IVTyMatchesResultAlarmMsgService{
}
