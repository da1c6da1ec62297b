/*
 * Adds no fields, so its filters are exactly the inherited VTyMatchesResultAlarmMsg fields, scores
 * included.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.VTyMatchesResultAlarmMsg;

/**
 * Search object of VTyMatchesResultAlarmMsg.
 */
public class VTyMatchesResultAlarmMsgSo extends VTyMatchesResultAlarmMsg {

    private static final long serialVersionUID = 1L;
}
