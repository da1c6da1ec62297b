/*
 * A page of VTyMatches rows with VTyMatchesSo criteria, using the generic AbstractQuery and no
 * query subclass of its own.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.bet.po.VTyMatches;
import so.wwb.sportbox.model.merchant.bet.so.VTyMatchesSo;

public class VTyMatchesListVo extends BaseListVo<VTyMatches, VTyMatchesSo, AbstractQuery<VTyMatchesSo>> {

    private static final long serialVersionUID = 1L;
}
