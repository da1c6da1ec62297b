/*
 * Fixes BaseObjectVo to TyResultException and TyResultExceptionSo. Apart from the serialVersionUID
 * it adds no fields or methods.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.BaseObjectVo;
import so.wwb.sportbox.model.manager.settlement.po.TyResultException;
import so.wwb.sportbox.model.manager.settlement.so.TyResultExceptionSo;

public class TyResultExceptionVo extends BaseObjectVo<TyResultException, TyResultExceptionSo> {

    private static final long serialVersionUID = 1L;
}
