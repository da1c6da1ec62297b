/*
 * Subclass of ApiLog that declares nothing beyond its serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.so;

import so.wwb.sportbox.model.manager.api.po.ApiLog;

public class ApiLogSo extends ApiLog {

    private static final long serialVersionUID = 1L;
}
