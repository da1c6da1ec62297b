/*
 * Service for result exception rows, typed on its mapper with an Integer key. It declares no
 * members, so every operation comes from BaseService.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.settlement.TyResultExceptionMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultExceptionService;
import so.wwb.sportbox.model.manager.settlement.po.TyResultException;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultExceptionListVo;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultExceptionVo;

public class TyResultExceptionService extends BaseService<TyResultExceptionMapper, TyResultExceptionListVo, TyResultExceptionVo, TyResultException, Integer> implements ITyResultExceptionService {
}
