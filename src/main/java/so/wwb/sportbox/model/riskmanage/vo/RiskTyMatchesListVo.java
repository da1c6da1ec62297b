/*
 * Ties RiskTyMatches rows, RiskTyMatchesSo criteria and an AbstractQuery into the BaseListVo list
 * container, with no fields.
 */
package so.wwb.sportbox.model.riskmanage.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.riskmanage.po.RiskTyMatches;
import so.wwb.sportbox.model.riskmanage.so.RiskTyMatchesSo;

public class RiskTyMatchesListVo extends BaseListVo<RiskTyMatches, RiskTyMatchesSo, AbstractQuery<RiskTyMatchesSo>> {

    private static final long serialVersionUID = 1L;
}
