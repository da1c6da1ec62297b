/*
 * Adds no fields; its filters are exactly those TyTeam already has.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.TyTeam;

/**
 * Search object of teams.
 */
public class TyTeamSo extends TyTeam {

    private static final long serialVersionUID = 1L;
}
