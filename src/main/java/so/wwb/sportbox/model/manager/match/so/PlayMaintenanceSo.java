/*
 * Adds no fields, so its filters are exactly PlayMaintenance's inherited fields.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.PlayMaintenance;

/**
 * Search object of PlayMaintenance.
 */
public class PlayMaintenanceSo extends PlayMaintenance {

    private static final long serialVersionUID = 1L;
}
