/*
 * Binds BaseObjectVo to one VTyResultOperatorLog and its VTyResultOperatorLogSo filter; it adds no
 * fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.VTyResultOperatorLog;
import so.wwb.sportbox.model.manager.match.so.VTyResultOperatorLogSo;

public class VTyResultOperatorLogVo extends BaseObjectVo<VTyResultOperatorLog, VTyResultOperatorLogSo> {

    private static final long serialVersionUID = 1L;
}
