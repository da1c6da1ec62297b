package so.wwb.sportbox.iservice.manager.sys;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.sys.po.VSysSiteManage;
import so.wwb.sportbox.model.manager.sys.vo.VSysSiteManageListVo;
import so.wwb.sportbox.model.manager.sys.vo.VSysSiteManageVo;

public interface IVSysSiteManageService extends IBaseService<VSysSiteManageListVo, VSysSiteManageVo, VSysSiteManage, Integer> {

    /** Builds a site from the basic form: the site, its texts, areas, currencies, languages, domain, params, maintenance. */
    VSysSiteManageVo saveBuildSite(VSysSiteManageVo siteBasic);

    /** Builds a site from the three forms: the basic one plus themes, game groups and the default agent. */
    VSysSiteManageVo saveBuildSite(VSysSiteManageVo siteBasic, VSysSiteManageVo siteNetScheme, VSysSiteManageVo siteTemplate);

    /** Creates the site's own system parameters. */
    void saveSysParam(Integer siteId);
}
