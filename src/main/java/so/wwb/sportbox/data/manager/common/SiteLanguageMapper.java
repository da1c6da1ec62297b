package so.wwb.sportbox.data.manager.common;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;

public interface SiteLanguageMapper extends IBaseMapper<SiteLanguage, Integer> {

    /** The languages the site (master site) has in use. */
    List<String> masterIsUse(Integer siteId);

    /** All languages of the searched site, in id order. */
    List<SiteLanguage> queryLanguage(SysSiteVo sysSiteVo);
}
