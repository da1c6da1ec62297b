/*
 * Adds no fields, so its filters are exactly TyResultOperatorLog's inherited fields.
 */
package so.wwb.sportbox.model.manager.match.so;

import so.wwb.sportbox.model.manager.match.po.TyResultOperatorLog;

/**
 * Search object of TyResultOperatorLog.
 */
public class TyResultOperatorLogSo extends TyResultOperatorLog {

    private static final long serialVersionUID = 1L;
}
