/*
 * Adds no fields of its own; every property comes from TyResultMatchSettlementRelation unchanged.
 */
package so.wwb.sportbox.model.manager.settlement.so;

import so.wwb.sportbox.model.manager.settlement.po.TyResultMatchSettlementRelation;

public class TyResultMatchSettlementRelationSo extends TyResultMatchSettlementRelation {

    private static final long serialVersionUID = 1L;
}
