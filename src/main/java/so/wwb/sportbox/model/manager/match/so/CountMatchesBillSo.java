/*
 * Adds no fields, so its filters are exactly CountMatchesBill's inherited fields.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.CountMatchesBill;

/**
 * Search object of CountMatchesBill.
 */
public class CountMatchesBillSo extends CountMatchesBill {

    private static final long serialVersionUID = 1L;
}
