/*
 * Offers as criteria only the fields it inherits from RiskTyMatches.
 */
package so.wwb.sportbox.model.riskmanage.so;

import so.wwb.sportbox.model.riskmanage.po.RiskTyMatches;

/**
 * Search object of RiskTyMatches.
 */
public class RiskTyMatchesSo extends RiskTyMatches {

    private static final long serialVersionUID = 1L;
}
