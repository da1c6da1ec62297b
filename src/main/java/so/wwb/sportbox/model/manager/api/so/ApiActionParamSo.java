/*
 * Subclass of ApiActionParam that declares nothing beyond its serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.so;

import so.wwb.sportbox.model.manager.api.po.ApiActionParam;

public class ApiActionParamSo extends ApiActionParam {

    private static final long serialVersionUID = 1L;
}
