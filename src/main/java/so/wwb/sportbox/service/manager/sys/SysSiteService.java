/*
 * Reads and updates site records through the base mapper, and also touches users and system
 * announcements. Most methods take a value object, run one mapper call built from its search or
 * result, and return either the raw list or the same VO with its result filled. Several methods
 * write fixed values into the caller's search object before the query's criteria are read, so
 * those VOs leave the call changed. getMaintainMessage chains the two private helpers: it looks up
 * the newest matching announcement, then that announcement's per-locale texts, and falls back to
 * blank entries built from the site's languages.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.data.mapper.security.privilege.SysUserMapper;
import org.soul.data.mapper.sys.SysAuditLogMapper;
import org.soul.model.security.privilege.po.SysUser;
import org.soul.model.security.privilege.so.SysUserSo;
import org.soul.model.security.privilege.vo.SysUserVo;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.announcement.SystemAnnouncementI18nMapper;
import so.wwb.sportbox.data.manager.announcement.SystemAnnouncementMapper;
import so.wwb.sportbox.data.manager.sys.SysSiteMapper;
import so.wwb.sportbox.iservice.manager.sys.ISysSiteService;
import so.wwb.sportbox.model.enums.sys.SysSiteStatusEnum;
import so.wwb.sportbox.model.manager.announcement.po.SystemAnnouncement;
import so.wwb.sportbox.model.manager.announcement.po.SystemAnnouncementI18n;
import so.wwb.sportbox.model.manager.common.po.SiteLanguage;
import so.wwb.sportbox.model.manager.sys.po.SysSite;
import so.wwb.sportbox.model.manager.sys.so.SysSiteSo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysSiteVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * SysSiteService服务类
 *
 */
public class SysSiteService extends BaseService<SysSiteMapper,SysSiteListVo,SysSiteVo,SysSite,Integer> implements ISysSiteService {
    private static final Log LOG = LogFactory.getLog(SysSiteService.class);

    @Autowired
    private SysAuditLogMapper sysAuditLogMapper;

    @Autowired
    private SysUserMapper sysUserMapper;

    /**
     * Used only in getSystemAnnouncementVo to find the announcement header; its per-locale rows
     * come from the mapper below.
     */
    @Autowired
    private SystemAnnouncementMapper systemAnnouncementMapper;

    @Autowired
    private SystemAnnouncementI18nMapper systemAnnouncementI18nMapper;

    @Override
    public void updateMainLanguage(SysSiteVo vo){
        // Writes only the mainLanguage column of the row whose id is in the VO's result; other
        // fields of the result are not written.
        Map<String, Object> updateParam = new HashMap<>(1);
        updateParam.put("mainLanguage", vo.getResult().getMainLanguage());
        this.mapper.updateProperties(vo.getResult().getId(), updateParam);
    }

    /*根据用户ID 查询site*/
    @Override
    public SysSiteListVo bySysUserId(SysSiteListVo listVo) {
        // The criteria come from the list VO's query, and no ordering is applied.
        List<SysSite> result = mapper.search(
                listVo.getQuery().bySysUserId()
                , new Order[0]);

        listVo.setResult(result);
        // Success is set to true whenever the search returns, including when no site matches and
        // the result is empty.
        listVo.setSuccess(true);
        return listVo;
    }

    @Override
    public List<SysSite> queryMasterSites(SysSiteListVo listVo) {
        return mapper.queryMasterSites();
    }

    @Override
    public Integer countSiteNum(SysSiteVo vo) {
        Integer result = mapper.countSiteNum(vo.getResult());

        return result;
    }

    @Transactional
    @Override
    public SysSiteVo saveSiteMaxProfit(SysSiteVo vo) {
        // updateOnly limits the write to the maxProfit column, and the VO's success flag mirrors
        // the mapper's boolean result.
        boolean isSuccess = mapper.updateOnly(vo.getResult(), new String[]{"maxProfit"});
        vo.setSuccess(isSuccess);
        return vo;
    }

    /**
     * Returns a site only if exactly one row has the searched id, its importPlayersTime is set,
     * and that time has not yet passed; every other case gives null.
     */
    public SysSite getSiteImport(SysSiteVo sysSiteVo){
        Criteria criteria =  Criteria.add("id", Operator.EQ, ((SysSiteSo)sysSiteVo.getSearch()).getId());

        List<SysSite> siteList =  mapper.search(criteria, new Order[0]);

        if(siteList!=null&&siteList.size()==1){
            SysSite site = siteList.get(0);
            if((site.getImportPlayersTime()==null)){
                return null;
            }
            Date now = new Date();
            // Only a current time strictly later than the stored time counts as expired: with a
            // stored time of 10:00, a call at exactly 10:00 still returns the site, and a call at
            // 10:01 returns null.
            if(now.getTime()>site.getImportPlayersTime().getTime()){
                return null;
            }
            return site;
        }
        return null;
    }

    /**
     * Forces parentId 0 and the UNBUILDDB status code into the caller's search object before the
     * query's criteria are read, so any values the caller put there are overwritten.
     */
    @Override
    public List<SysSite> getAllSite(SysSiteListVo sysSiteListVo) {
        ((SysSiteSo)sysSiteListVo.getSearch()).setParentId(0);
        ((SysSiteSo)sysSiteListVo.getSearch()).setStatus(SysSiteStatusEnum.UNBUILDDB.getCode());
        return mapper.search((((SysSiteListVo.SysSiteQuery)sysSiteListVo.getQuery()).getSiteCriteria()),new Order[0]);
    }
    @Override
    public List<SysSite> getAllNormalSite(SysSiteListVo listVo) {
        Criteria criteria = listVo.getQuery().getAllNormalSite();
        // Sorted by id ascending, unlike the other site searches in this class, which pass an
        // empty Order array.
        List<SysSite> list = mapper.search(criteria, new Order[]{Order.asc("id")});
        return list;
    }
    @Override
    public SysSiteListVo queryLange(SysSiteListVo sysSiteListVo) {
        // Hands the whole list VO to the mapper and stores the returned list as its result.
        sysSiteListVo.setResult(mapper.queryLang(sysSiteListVo));
        return sysSiteListVo;
    }

    @Override
    public int updatePlayerLanguage(SysUserVo sysUserVo) {
        Map<String,String> map=new HashMap<>();
        map.put("defaultLocale",sysUserVo.getResult().getDefaultLocale());
        // Rewrites defaultLocale for every user whose current locale equals the search's
        // defaultLocale; with "zh_CN" in the search and "en_US" in the result, every zh_CN user
        // becomes en_US.
        sysUserMapper.batchUpdateProperties(Criteria.add("defaultLocale", Operator.EQ, ((SysUserSo) sysUserVo.getSearch()).getDefaultLocale()) ,map);
        return 0;
    }

    @Override
    public List<SysSite> querySitesByMasterId(SysSiteListVo sysSiteListVo) {
        ((SysSiteSo)sysSiteListVo.getSearch()).setStatus(SysSiteStatusEnum.NORMAL.getCode());
        // The status in the search is overwritten with NORMAL before the master-id criteria are
        // read.
        return mapper.search((((SysSiteListVo.SysSiteQuery)sysSiteListVo.getQuery()).getCriteriaByMasterId()),new Order[0]);
    }

    /**
     * Always returns the VO with a non-null announcement and a non-null i18n list. A stored
     * announcement with no texts gets blank texts, and when no announcement is found, a new empty
     * SystemAnnouncement is paired with blank texts.
     */
    @Override
    public SysSiteVo getMaintainMessage(SysSiteVo sysSiteVo) {
        SystemAnnouncement systemAnnouncement = getSystemAnnouncementVo(sysSiteVo);
        List<SystemAnnouncementI18n> announcementI18nList = new ArrayList<>();
        if(systemAnnouncement!=null) {
            announcementI18nList = systemAnnouncementI18nMapper.search(Criteria.add("systemAnnouncementId", Operator.EQ, systemAnnouncement.getId()));
            if (announcementI18nList == null || announcementI18nList.size() == 0) {
                // The blank entries are not saved here; they give the caller one row per site
                // language to fill in.
                announcementI18nList = addNewAnnouncement(sysSiteVo);
            }
        } else {
            systemAnnouncement = new SystemAnnouncement();
            announcementI18nList = addNewAnnouncement(sysSiteVo);
        }
        sysSiteVo.setAnnouncement(systemAnnouncement);
        sysSiteVo.setAnnouncementI18nList(announcementI18nList);
        return sysSiteVo;
    }

    /**
     * Builds one SystemAnnouncementI18n per site language with only its locale set. An empty
     * language collection yields an empty list, and a null one throws NullPointerException in the
     * loop.
     */
    private List<SystemAnnouncementI18n> addNewAnnouncement(SysSiteVo sysSiteVo) {
        List<SystemAnnouncementI18n> announcementI18nList = new ArrayList<>();
        Collection<SiteLanguage> siteLanguage = sysSiteVo.getSiteLanguageList();
        for(SiteLanguage language : siteLanguage){
            SystemAnnouncementI18n i18n = new SystemAnnouncementI18n();
            i18n.setLocal(language.getLanguage());
            announcementI18nList.add(i18n);
        }
        return announcementI18nList;
    }

    private SystemAnnouncement getSystemAnnouncementVo(SysSiteVo siteVo) {
        // Type, subtype, the searched site id and an operateTime later than the VO's publishTime
        // are all ANDed together.
        Criteria criteria = Criteria.add("announcementType", Operator.EQ, siteVo.getAnnouncementType());
        criteria = criteria.addAnd(Criteria.add("announcementSubtype", Operator.EQ, siteVo.getAnnouncementSubType()));
        criteria = criteria.addAnd(Criteria.add("siteId", Operator.EQ, ((SysSiteSo)siteVo.getSearch()).getId()));
        criteria = criteria.addAnd(Criteria.add("operateTime", Operator.GT, siteVo.getPublishTime()));
        List<SystemAnnouncement> announcements = systemAnnouncementMapper.search(criteria, Order.desc("operateTime"));
        // Results are sorted by operateTime descending, so the first element is the most recent
        // announcement after publishTime; no match gives null.
        return announcements.isEmpty() ? null : announcements.get(0);
    }
    public Map<String,SysSite> load(SysSiteVo sysSiteVo){
        List<SysSite> sysSites = mapper.allSearch();
        // Keys every site by its id converted to String, so id 7 sits under "7".
        return CollectionTool.toEntityMap(sysSites, "id", String.class);
    }
    public  Map<String,String> loadServers(SysSiteVo sysSiteVo){
        List<SysSite> sysSites = mapper.allSearch();
        // Maps each site's code to its servers value, across all sites.
        return CollectionTool.extractToMap(sysSites,"code","servers");
    }
    @Override
    public String searchUserCode(SysSiteVo sysSiteVo) {
        String code=mapper.searchUserCode((SysSite) sysSiteVo.getSearch());
        return code;
    }

    @Override
    public List<SysUserExtend> searchSysUserList(Integer siteId) {
        List<SysUserExtend> sysUserVo=mapper.searchSysUserList(siteId);
        return sysUserVo;
    }

    @Override
    public SysSite searchCodeToid(SysSiteListVo sysSiteListVo) {
        // Looks the site up by the code in the search object, not by its id.
        SysSite sysSite=mapper.searchCodeToid(((SysSiteSo) sysSiteListVo.getSearch()).getCode());
        return sysSite;
    }

}
