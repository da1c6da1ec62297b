/*
 * Pairs one SiteSchemeChange with a SiteSchemeChangeSo search object through BaseObjectVo, adding
 * nothing else.
 */
package so.wwb.sportbox.model.merchant.site.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.site.po.SiteSchemeChange;
import so.wwb.sportbox.model.merchant.site.so.SiteSchemeChangeSo;

public class SiteSchemeChangeVo extends BaseObjectVo<SiteSchemeChange, SiteSchemeChangeSo> {

    private static final long serialVersionUID = 1L;
}
