/*
 * Supplies BaseListVo with TyResultMatchSettlementRelation, TyResultMatchSettlementRelationSo and
 * an AbstractQuery over that So type, so the base class's members are typed to these relation
 * rows. Nothing else is declared.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import so.wwb.sportbox.model.manager.settlement.po.TyResultMatchSettlementRelation;
import so.wwb.sportbox.model.manager.settlement.so.TyResultMatchSettlementRelationSo;

public class TyResultMatchSettlementRelationListVo extends BaseListVo<TyResultMatchSettlementRelation, TyResultMatchSettlementRelationSo, AbstractQuery<TyResultMatchSettlementRelationSo>> {

    private static final long serialVersionUID = 1L;
}
