package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.site.po.SiteSchemeChange;
import so.wwb.sportbox.model.merchant.site.so.SiteSchemeChangeSo;

public interface SiteSchemeChangeMapper extends IBaseMapper<SiteSchemeChange, Integer> {

    /** The site's change in force at the searched time (now when none): the latest one not after it. */
    SiteSchemeChange getNearestOne(SiteSchemeChangeSo so);
}
