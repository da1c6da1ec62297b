/*
 * Binds BaseListVo to VTyResultOperatorLog rows, the VTyResultOperatorLogSo filter and an
 * AbstractQuery over that filter; it adds no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.VTyResultOperatorLog;
import so.wwb.sportbox.model.manager.match.so.VTyResultOperatorLogSo;

public class VTyResultOperatorLogListVo extends BaseListVo<VTyResultOperatorLog, VTyResultOperatorLogSo, AbstractQuery<VTyResultOperatorLogSo>> {

    private static final long serialVersionUID = 1L;
}
