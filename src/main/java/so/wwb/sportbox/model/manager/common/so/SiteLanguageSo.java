/*
 * Extends SiteLanguage unchanged, adding only a serialVersionUID and no fields or methods.
 */
package so.wwb.sportbox.model.manager.common.so;

import so.wwb.sportbox.model.manager.common.po.SiteLanguage;

public class SiteLanguageSo extends SiteLanguage {

    private static final long serialVersionUID = 1L;
}
