/*
 * Subclass of ApiAction that declares nothing beyond its serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.so;

import so.wwb.sportbox.model.manager.api.po.ApiAction;

public class ApiActionSo extends ApiAction {

    private static final long serialVersionUID = 1L;
}
