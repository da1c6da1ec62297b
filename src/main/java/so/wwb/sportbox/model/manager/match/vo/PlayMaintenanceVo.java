/*
 * Binds BaseObjectVo to one PlayMaintenance and its PlayMaintenanceSo filter; it adds no fields or
 * logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.PlayMaintenance;
import so.wwb.sportbox.model.manager.match.so.PlayMaintenanceSo;

public class PlayMaintenanceVo extends BaseObjectVo<PlayMaintenance, PlayMaintenanceSo> {

    private static final long serialVersionUID = 1L;
}
