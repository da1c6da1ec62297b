/*
 * Service for relation rows between results and match settlements, typed on its mapper, list vo,
 * vo and entity with an Integer key. It adds no members of its own, so all behaviour is inherited
 * from BaseService.
 */
package so.wwb.sportbox.service.manager.controlDisk;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.settlement.TyResultMatchSettlementRelationMapper;
import so.wwb.sportbox.iservice.manager.controlDisk.ITyResultMatchSettlementRelationService;
import so.wwb.sportbox.model.manager.settlement.po.TyResultMatchSettlementRelation;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultMatchSettlementRelationListVo;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultMatchSettlementRelationVo;

public class TyResultMatchSettlementRelationService extends BaseService<TyResultMatchSettlementRelationMapper, TyResultMatchSettlementRelationListVo, TyResultMatchSettlementRelationVo, TyResultMatchSettlementRelation, Integer> implements ITyResultMatchSettlementRelationService {
}
