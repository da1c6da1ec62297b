/*
 * Parameterizes BaseListVo with TyResultException, TyResultExceptionSo and an AbstractQuery over
 * TyResultExceptionSo. All of its members come from the base class.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import so.wwb.sportbox.model.manager.settlement.po.TyResultException;
import so.wwb.sportbox.model.manager.settlement.so.TyResultExceptionSo;

public class TyResultExceptionListVo extends BaseListVo<TyResultException, TyResultExceptionSo, AbstractQuery<TyResultExceptionSo>> {

    private static final long serialVersionUID = 1L;
}
