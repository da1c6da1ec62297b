/*
 * Extends SiteConfineIp with no fields of its own, so it carries a site's confined range fields.
 */
package so.wwb.sportbox.model.manager.common.so;

import so.wwb.sportbox.model.manager.common.po.SiteConfineIp;

public class SiteConfineIpSo extends SiteConfineIp {

    private static final long serialVersionUID = 1L;
}
