/*
 * Binds BaseListVo to TyResult rows, the TyResultSo filter and an AbstractQuery over it; it adds
 * no fields or logic.
 */
package so.wwb.sportbox.model.manager.match.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.manager.match.so.TyResultSo;

public class TyResultListVo extends BaseListVo<TyResult, TyResultSo, AbstractQuery<TyResultSo>> {

    private static final long serialVersionUID = 1L;
}
