/*
 * Wraps a single TyMatches row with its TyMatchesSo search object; it adds no members.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.so.TyMatchesSo;

public class TyMatchesVo extends BaseObjectVo<TyMatches, TyMatchesSo> {

    private static final long serialVersionUID = 1L;
}
