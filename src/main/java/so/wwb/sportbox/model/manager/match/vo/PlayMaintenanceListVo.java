/*
 * Binds BaseListVo to PlayMaintenance rows, the PlayMaintenanceSo filter and an AbstractQuery over
 * that filter; it adds no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.PlayMaintenance;
import so.wwb.sportbox.model.manager.match.so.PlayMaintenanceSo;

public class PlayMaintenanceListVo extends BaseListVo<PlayMaintenance, PlayMaintenanceSo, AbstractQuery<PlayMaintenanceSo>> {

    private static final long serialVersionUID = 1L;
}
