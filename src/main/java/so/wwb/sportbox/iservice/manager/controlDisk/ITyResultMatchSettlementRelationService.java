package so.wwb.sportbox.iservice.manager.controlDisk;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.settlement.po.TyResultMatchSettlementRelation;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultMatchSettlementRelationListVo;
import so.wwb.sportbox.model.manager.settlement.vo.TyResultMatchSettlementRelationVo;

/**
 * Base service for TyResultMatchSettlementRelation records keyed by Integer. Records pass through
 * its list and single value objects, and it adds nothing to the base operations.
 */
public interface ITyResultMatchSettlementRelationService extends IBaseService<TyResultMatchSettlementRelationListVo, TyResultMatchSettlementRelationVo, TyResultMatchSettlementRelation, Integer> {
}
