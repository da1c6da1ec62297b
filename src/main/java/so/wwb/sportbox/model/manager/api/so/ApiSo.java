/*
 * Subclass of Api that declares nothing beyond its serialVersionUID.
 */
package so.wwb.sportbox.model.manager.api.so;

import so.wwb.sportbox.model.manager.api.po.Api;

public class ApiSo extends Api {

    private static final long serialVersionUID = 1L;
}
