/*
 * Types the base service to site records and adds site queries, settings, language updates,
 * maintenance messages and cache loaders.
 */
package so.wwb.sportbox.iservice.manager.sys;

import java.util.List;
import java.util.Map;

import org.soul.iservice.support.IBaseService;
import org.soul.model.security.privilege.vo.SysUserVo;

import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

public interface ISysSiteService extends IBaseService<SysSiteListVo, SysSiteVo, SysSite, Integer> {

    void updateMainLanguage(SysSiteVo vo);

    /**
     * Searches with the list VO and returns the filled list VO.
     */
    SysSiteListVo bySysUserId(SysSiteListVo listVo);

    /**
     * queryMasterSites and querySitesByMasterId take the same list search type and both return
     * bare lists.
     */
    List<SysSite> queryMasterSites(SysSiteListVo listVo);

    Integer countSiteNum(SysSiteVo vo);

    SysSiteVo saveSiteMaxProfit(SysSiteVo vo);

    SysSite getSiteImport(SysSiteVo sysSiteVo);

    /**
     * getAllSite and getAllNormalSite take the same list search type, so one search can serve
     * both.
     */
    List<SysSite> getAllSite(SysSiteListVo sysSiteListVo);

    List<SysSite> getAllNormalSite(SysSiteListVo listVo);

    SysSiteListVo queryLange(SysSiteListVo sysSiteListVo);

    /**
     * Takes the framework's SysUserVo rather than a site type and returns an int.
     */
    int updatePlayerLanguage(SysUserVo sysUserVo);

    List<SysSite> querySitesByMasterId(SysSiteListVo sysSiteListVo);

    SysSiteVo getMaintainMessage(SysSiteVo sysSiteVo);

    /** Cache loader: every site by id (as a string). */
    Map<String, SysSite> load(SysSiteVo sysSiteVo);

    /** Cache loader: each site's servers by site code. */
    Map<String, String> loadServers(SysSiteVo sysSiteVo);

    String searchUserCode(SysSiteVo sysSiteVo);

    /**
     * Takes a bare site id and returns user extensions, not sites.
     */
    List<SysUserExtend> searchSysUserList(Integer siteId);

    /**
     * Returns a single site from a list search.
     */
    SysSite searchCodeToid(SysSiteListVo sysSiteListVo);
}
