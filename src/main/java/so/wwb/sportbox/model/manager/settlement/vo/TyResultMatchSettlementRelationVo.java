/*
 * Fixes BaseObjectVo's type arguments to TyResultMatchSettlementRelation and
 * TyResultMatchSettlementRelationSo. The class body holds only the serialVersionUID constant.
 */
package so.wwb.sportbox.model.manager.settlement.vo;

import org.soul.model.common.BaseObjectVo;
import so.wwb.sportbox.model.manager.settlement.po.TyResultMatchSettlementRelation;
import so.wwb.sportbox.model.manager.settlement.so.TyResultMatchSettlementRelationSo;

public class TyResultMatchSettlementRelationVo extends BaseObjectVo<TyResultMatchSettlementRelation, TyResultMatchSettlementRelationSo> {

    private static final long serialVersionUID = 1L;
}
