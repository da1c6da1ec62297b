/*
 * Extends SiteI18n with no fields of its own; SiteI18nVo uses it as its search type.
 */
package so.wwb.sportbox.model.manager.common.so;

import so.wwb.sportbox.model.manager.common.po.SiteI18n;

public class SiteI18nSo extends SiteI18n {

    private static final long serialVersionUID = 1L;
}
