package so.wwb.sportbox.data.manager.settlement;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.settlement.po.TyResultMatchSettlementRelation;

public interface TyResultMatchSettlementRelationMapper extends IBaseMapper<TyResultMatchSettlementRelation, Integer> {

    /** The latest relation of the onlykey, or null. */
    TyResultMatchSettlementRelation getTyResultMatchSettlementRelationByOnlykey(String onlykey);

    /** The relations of these onlykeys, oldest first (none for an empty list). */
    List<TyResultMatchSettlementRelation> queryTyResultMatchSettlementRelations(List<String> onlykeys);
}
