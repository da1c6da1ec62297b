/*
 * Adds no fields, so its filters are exactly NoResultMatches's inherited fields.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.NoResultMatches;

/**
 * Search object of NoResultMatches.
 */
public class NoResultMatchesSo extends NoResultMatches {

    private static final long serialVersionUID = 1L;
}
