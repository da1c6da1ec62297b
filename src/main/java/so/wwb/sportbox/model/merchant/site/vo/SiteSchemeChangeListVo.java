/*
 * Ties SiteSchemeChange rows, SiteSchemeChangeSo criteria and an AbstractQuery into the BaseListVo
 * list container, adding no fields.
 */
package so.wwb.sportbox.model.merchant.site.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.site.po.SiteSchemeChange;
import so.wwb.sportbox.model.merchant.site.so.SiteSchemeChangeSo;

public class SiteSchemeChangeListVo extends BaseListVo<SiteSchemeChange, SiteSchemeChangeSo, AbstractQuery<SiteSchemeChangeSo>> {

    private static final long serialVersionUID = 1L;
}
