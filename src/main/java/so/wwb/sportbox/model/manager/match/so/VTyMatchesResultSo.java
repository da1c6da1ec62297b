/*
 * Adds no fields, so its filters are exactly VTyMatchesResult's inherited fields.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.VTyMatchesResult;

/**
 * Search object of VTyMatchesResult.
 */
public class VTyMatchesResultSo extends VTyMatchesResult {

    private static final long serialVersionUID = 1L;
}
