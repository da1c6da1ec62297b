package so.wwb.sportbox.data.manager.sys;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteListVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

public interface SysSiteMapper extends IBaseMapper<SysSite, Integer> {

    /** The top-level sites (parent 0). */
    List<SysSite> queryMasterSites();

    /** The number of sites with the given owner, parent and status (each when set). */
    Integer countSiteNum(SysSite site);

    /** The sites with the searched id and main language (each when set). */
    List<SysSite> queryLang(SysSiteListVo listVo);

    /** The code of the site's owner account. */
    String searchUserCode(SysSite site);

    /** The accounts of a site. */
    List<SysUserExtend> searchSysUserList(Integer siteId);

    /** The site with the given code. */
    SysSite searchCodeToid(String code);
}
