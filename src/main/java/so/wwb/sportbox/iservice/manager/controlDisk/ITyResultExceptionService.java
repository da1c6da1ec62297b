package so.wwb.sportbox.iservice.manager.controlDisk;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.settlement.po.TyResultException;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultExceptionListVo;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultExceptionVo;

/**
 * Base service for TyResultException records keyed by Integer. Records pass through its list and
 * single value objects, and it declares no methods of its own.
 */
public interface ITyResultExceptionService extends IBaseService<TyResultExceptionListVo, TyResultExceptionVo, TyResultException, Integer> {
}
