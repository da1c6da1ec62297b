/*
 * Adds no fields of its own; every property comes from TyResultException.
 */
package so.wwb.sportbox.model.manager.settlement.so;

import so.wwb.sportbox.model.manager.settlement.po.TyResultException;

public class TyResultExceptionSo extends TyResultException {

    private static final long serialVersionUID = 1L;
}
