/*
 * A page of TyMatches rows with TyMatchesSo criteria, using the generic AbstractQuery and no query
 * subclass.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.so.TyMatchesSo;

public class TyMatchesListVo extends BaseListVo<TyMatches, TyMatchesSo, AbstractQuery<TyMatchesSo>> {

    private static final long serialVersionUID = 1L;
}
