/*
 * Carries the same properties as a VTyMatches row, adding none, for use as search criteria.
 */
package so.wwb.sportbox.model.merchant.bet.so;

import so.wwb.sportbox.model.merchant.bet.po.VTyMatches;

/**
 * Search object of VTyMatches.
 */
public class VTyMatchesSo extends VTyMatches {

    private static final long serialVersionUID = 1L;
}
