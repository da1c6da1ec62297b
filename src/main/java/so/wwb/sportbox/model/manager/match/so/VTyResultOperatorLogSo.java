/*
 * Adds no fields, so its filters are exactly VTyResultOperatorLog's inherited fields.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.VTyResultOperatorLog;

/**
 * Search object of VTyResultOperatorLog.
 */
public class VTyResultOperatorLogSo extends VTyResultOperatorLog {

    private static final long serialVersionUID = 1L;
}
