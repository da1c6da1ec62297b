/*
 * Pairs one RiskTyMatches with a RiskTyMatchesSo search object through BaseObjectVo, adding
 * nothing else.
 */
package so.wwb.sportbox.model.riskmanage.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.riskmanage.po.RiskTyMatches;
import so.wwb.sportbox.model.riskmanage.so.RiskTyMatchesSo;

public class RiskTyMatchesVo extends BaseObjectVo<RiskTyMatches, RiskTyMatchesSo> {

    private static final long serialVersionUID = 1L;
}
