/*
 * Binds BaseObjectVo to one TyResultOperatorLog and its TyResultOperatorLogSo filter; it adds no
 * fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.match.po.TyResultOperatorLog;
import so.wwb.sportbox.model.manager.match.so.TyResultOperatorLogSo;

public class TyResultOperatorLogVo extends BaseObjectVo<TyResultOperatorLog, TyResultOperatorLogSo> {

    private static final long serialVersionUID = 1L;
}
