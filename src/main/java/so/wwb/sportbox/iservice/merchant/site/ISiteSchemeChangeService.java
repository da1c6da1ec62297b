/*
 * Declares a SiteSchemeChange service that adds one lookup.
 */
package so.wwb.sportbox.iservice.merchant.site;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.site.po.SiteSchemeChange;
import so.wwb.sportbox.model.merchant.site.vo.SiteSchemeChangeListVo;
import so.wwb.sportbox.model.merchant.site.vo.SiteSchemeChangeVo;

public interface ISiteSchemeChangeService extends IBaseService<SiteSchemeChangeListVo, SiteSchemeChangeVo, SiteSchemeChange, Integer> {

    /**
     * Takes and returns a SiteSchemeChangeVo, even though the parameter is named pointLogVo.
     */
    SiteSchemeChangeVo getNearestOne(SiteSchemeChangeVo pointLogVo);
}
