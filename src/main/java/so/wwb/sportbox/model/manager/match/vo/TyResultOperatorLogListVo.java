/*
 * Binds BaseListVo to TyResultOperatorLog rows, the TyResultOperatorLogSo filter and an
 * AbstractQuery over that filter; it adds no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.match.po.TyResultOperatorLog;
import so.wwb.sportbox.model.manager.match.so.TyResultOperatorLogSo;

public class TyResultOperatorLogListVo extends BaseListVo<TyResultOperatorLog, TyResultOperatorLogSo, AbstractQuery<TyResultOperatorLogSo>> {

    private static final long serialVersionUID = 1L;
}
