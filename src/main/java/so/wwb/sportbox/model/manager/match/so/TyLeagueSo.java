/*
 * Adds no fields; its filters are exactly those TyLeague already has.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.TyLeague;

/**
 * Search object of leagues.
 */
public class TyLeagueSo extends TyLeague {

    private static final long serialVersionUID = 1L;
}
