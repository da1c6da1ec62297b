/*
 * Wraps a single VTyMatches row with its VTyMatchesSo search object; it adds no members.
 */
package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.bet.po.VTyMatches;
import so.wwb.sportbox.model.merchant.bet.so.VTyMatchesSo;

public class VTyMatchesVo extends BaseObjectVo<VTyMatches, VTyMatchesSo> {

    private static final long serialVersionUID = 1L;
}
