package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.TyResult;

/**
 * Search object of match results.
 */
public class TyResultSo extends TyResult {

    private static final long serialVersionUID = 1L;
}
