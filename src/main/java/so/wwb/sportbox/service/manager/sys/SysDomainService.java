/*
 * Manages site domain rows through the inherited `mapper`, plus a separate mapper for domain check
 * (audit) rows, and returns results inside the Vo objects callers pass in. Several creation paths
 * insert a domain row with a fresh random code and then a pending check row that copies that code,
 * the new domain id and its resolve status. The delete paths remove check rows, either by domain
 * id or by code. Before a row is saved as default, existing defaults in the same site, or the same
 * site and page URL, are cleared. Read methods build Criteria filters on site, subsystem, rank,
 * domain text or update time, mostly sorted by `sort`.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.soul.commons.bean.BeanTool;
import org.soul.commons.lang.string.StringTool;
import org.soul.commons.mq.MqProducer;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

import so.wwb.sportbox.data.manager.sys.SysDomainCheckMapper;
import so.wwb.sportbox.data.manager.sys.SysDomainMapper;
import so.wwb.sportbox.data.manager.sys.SysSiteMapper;
import so.wwb.sportbox.iservice.manager.sys.ISysDomainService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.sys.DomainCheckStatusEnum;
import so.wwb.sportbox.model.enums.sys.DomainPlatformEnum;
import so.wwb.sportbox.model.enums.sys.DomainTypeEnum;
import so.wwb.sportbox.model.enums.sys.ResolveStatusEnum;
import so.wwb.sportbox.model.enums.sys.SysUserTypeEnum;
import so.wwb.sportbox.model.manager.sys.po.SysDomain;
import so.wwb.sportbox.model.manager.sys.po.SysDomainCheck;
import so.wwb.sportbox.model.manager.sys.po.VSysDomain;
import so.wwb.sportbox.model.manager.sys.so.SysDomainSo;
import so.wwb.sportbox.model.manager.sys.vo.SysDomainListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysDomainVo;
import so.wwb.sportbox.model.manager.sys.vo.VSysDomainVo;

public class SysDomainService extends BaseService<SysDomainMapper, SysDomainListVo, SysDomainVo, SysDomain, Integer>
        implements
            ISysDomainService {
    /**
     * Holds the audit rows tied to domains: creation paths insert into it, and both delete paths
     * remove from it.
     */
    @Autowired
    private SysDomainCheckMapper sysDomainCheckMapper;
    @Autowired
    private SysSiteMapper sysSiteMapper;
    @Autowired
    private SysDomainMapper sysDomainMapper;

    /**
     * Writes only the listed columns, so the domain text, site and resolve status on the result
     * are left as stored. The success flag mirrors what `updateOnly` reports.
     */
    @Transactional
    @MqProducer
    public SysDomainVo updateSysDomain(SysDomainVo sysDomainVo) {
        boolean flag = mapper.updateOnly(sysDomainVo.getResult(), new String[]{"name", "pageUrl",
                "isForAllRank", "subsysCode", "updateTime", "updateUser", "isDefault"});
        sysDomainVo.setSuccess(flag);
        return sysDomainVo;
    }

    /**
     * Soft delete: the domain row stays with `isDeleted` set, while its check rows are removed
     * outright by `sysDomainId`. This mutates the caller's result object.
     */
    @MqProducer
    public SysDomainVo changeDeleteStatus(SysDomainVo sysDomainVo) {
        sysDomainVo.getResult().setIsDeleted(true);
        sysDomainVo.setSuccess(mapper.updateOnly(sysDomainVo.getResult(), new String[]{"isDeleted"}));

        // 域名删除同时将域名审核记录删除
        sysDomainCheckMapper.batchDeleteCriteria(Criteria.add("sysDomainId", Operator.EQ, sysDomainVo
                .getResult().getId()));
        return sysDomainVo;
    }

    @Override
    public SysDomainListVo setting(SysDomainListVo sysDomainListVo) {
        Criteria.add("isForAllRank", Operator.EQ, true);
        Criteria.add("subsysCode", Operator.EQ, true);
        // Returns every domain visible to all ranks, ordered by `sort` ascending, into the
        // caller's list Vo.
        sysDomainListVo.setResult(mapper.search(Criteria.add("isForAllRank", Operator.EQ, true), new Order[] {Order.asc("sort")}));
        return sysDomainListVo;
    }

    public SysDomainListVo getDomainByIds(SysDomainListVo sysDomainListVo) {
        // Loads the domains whose ids are in the search's id list, ordered by `sort`.
        sysDomainListVo.setResult(mapper.search(Criteria.add("id", Operator.IN, sysDomainListVo.getSearch().getIds()), Order.asc("sort")));
        return sysDomainListVo;
    }

    @Override
    public SysDomainVo reset(SysDomainVo sysDomainVo) {
        // Sends the domain back to waiting to be bound.
        sysDomainVo.getResult().setResolveStatus(ResolveStatusEnum.TOBEBOUND.getCode());
        // Only `resolveStatus` is written, so no other edits on the result are saved by this call.
        sysDomainVo.setSuccess(mapper.updateOnly(sysDomainVo.getResult(), new String[] {"resolveStatus"}));
        return sysDomainVo;
    }

    public Long checkDomain(SysDomainListVo sysDomainListVo) {
        // The filter comes from the list Vo's query object; this method only returns the count.
        Long count = mapper.count(sysDomainListVo.getQuery().checkDomain());
        return count;
    
    }

    /**
     * Called by `updateNameAndIsDefault` before a row is made default. The row being saved is also
     * cleared here when it shares the page URL and site, and its own update afterwards sets it
     * back. Returns whatever `batchUpdateProperties` reports.
     */
    public int batchUpdateStatusToFalse(SysDomainVo sysDomainVo) {
        Map map = new HashMap(1);
        map.put("isDefault", false);
        // Clears defaults on every row with the same page URL within the domain's site.
        return mapper.batchUpdateProperties(Criteria.add("isDefault", Operator.EQ, true).addAnd("pageUrl",
                Operator.EQ, sysDomainVo.getResult().getPageUrl()).addAnd("siteId",
                Operator.EQ, sysDomainVo.getResult().getSiteId()), map);
    }

    /**
     * Reads page URL and site from the search object, not the result, so callers must fill the
     * search. `saveIndexDomain` calls this before inserting, so earlier temporary domains for that
     * page stop being temporary and default.
     */
    public void tempChange(SysDomainVo sysDomainVo) {
        //将同页面地址、同站点的临时域名isTemp置空，isDefault置为false
        Map map = new HashMap(2);
        map.put("isTemp", null);
        map.put("isDefault", false);
        mapper.batchUpdateProperties(Criteria.add("isTemp", Operator.EQ, true)
                .addAnd("pageUrl", Operator.EQ, sysDomainVo.getSearch().getPageUrl()).addAnd("siteId",
                        Operator.EQ, sysDomainVo.getSearch().getSiteId()), map);
    }

    public Date getTempDate(SysDomainListVo sysDomainListVo) {
        // No order is given, so which row comes first among several matches is not fixed here.
        List<SysDomain> sysDomainList = mapper.search(Criteria.add("isTemp", Operator.EQ, true)
                .addAnd("siteId", Operator.EQ, sysDomainListVo.getSearch().getSiteId()).addAnd("domain",
                        Operator.EQ, sysDomainListVo.getSearch().getDomain()), new Order[] {});
        if (sysDomainList != null && sysDomainList.size() > 0) {
            // Returns the creation time of the first matching temporary domain, or null when none
            // matches.
            return sysDomainList.get(0).getCreateTime();
        } else {
            return null;
        }
    }

    /**
     * Saves the front domain first, then the optional manager domain, inside one transaction. The
     * second save reuses the same SysDomain object, so afterwards the Vo's result holds the
     * manager row.
     */
    @Transactional
    @Override
    public SysDomainVo saveSiteDomain(SysDomainVo sysDomainVo) {
        // 设置开户域名
        SysDomain sysDomain = sysDomainVo.getResult();
        saveIndexDomain(sysDomainVo, sysDomain);

        // 如果填了管理地址就保存管理域名,也有可能管理域名为空
        if (sysDomainVo.isSaveManageDomain()) {
            saveManageDomain(sysDomainVo, sysDomain);
        }
        return sysDomainVo;
    }

    // 保存后台域名
    private void saveManageDomain(SysDomainVo sysDomainVo, SysDomain sysDomain) {

        // Clears any id on the shared object so the insert makes a second row. Fields not reset
        // here, such as site, subsystem and resolve status, carry over from the front domain.
        sysDomain.setId(null);
        sysDomain.setName(sysDomainVo.getManagerName());
        sysDomain.setPageUrl(sysDomainVo.getManagerPageUrl());
        sysDomain.setDomain(sysDomainVo.getManagerDomain());
        sysDomain.setIsForAllRank(false);
        // Gets its own code, distinct from the front domain's, and `insertDomainCheck` copies it
        // into the second check row.
        sysDomain.setCode(UUID.randomUUID().toString().replace("-", ""));
        sysDomainVo.setResult(sysDomain);
        mapper.insert(sysDomainVo.getResult());
        insertDomainCheck(sysDomainVo);
    }

    // 保存前台域名
    private void saveIndexDomain(SysDomainVo sysDomainVo, SysDomain sysDomain) {
        // A blank name, page URL or domain falls back to the index-prefixed values on the Vo;
        // values already on the result take precedence.
        if (StringTool.isBlank(sysDomain.getName())) {
            sysDomain.setName(sysDomainVo.getIndexName());
        }
        if (StringTool.isBlank(sysDomain.getPageUrl())) {
            sysDomain.setPageUrl(sysDomainVo.getIndexPageUrl());
        }
        if (StringTool.isBlank(sysDomain.getDomain())) {
            sysDomain.setDomain(sysDomainVo.getIndexDomain());
        }
        sysDomain.setCode(UUID.randomUUID().toString().replace("-", ""));
        sysDomainVo.setResult(sysDomain);
        tempChange(sysDomainVo);// 将临时域名isTemp置空，isDefault置为false
        // Sets the platform on the Vo, not on the inserted row.
        sysDomainVo.setDomainPlatform(DomainPlatformEnum.SITE.getCode());
        sysDomainVo.getResult().setCode(UUID.randomUUID().toString().replace("-", ""));
        mapper.insert(sysDomainVo.getResult());
        insertDomainCheck(sysDomainVo);
    }

    /**
     * Precondition: the Vo carries a non-null check object, and its result has already been
     * inserted, since the domain id is read from the result. The code copied here links the check
     * to its domain, and `delDomain` relies on it.
     */
    public void insertDomainCheck(SysDomainVo sysDomainVo) {
        SysDomainCheck sysDomainCheck = sysDomainVo.getSysDomainCheck();
        // Clears the id because `saveSiteDomain` passes the same check object twice, and each call
        // must insert a new row.
        sysDomainCheck.setId(null);
        sysDomainCheck.setSysDomainId(sysDomainVo.getResult().getId());
        sysDomainCheck.setContentType(sysDomainVo.getResult().getResolveStatus());
        sysDomainCheck.setPublishTime(new Date());
        sysDomainCheck.setDomain(sysDomainVo.getResult().getDomain());
        sysDomainCheck.setCheckStatus(DomainCheckStatusEnum.PENDING.getCode());
        sysDomainCheck.setCode(sysDomainVo.getResult().getCode());
        sysDomainCheckMapper.insert(sysDomainCheck);
    }

    @Transactional
    @Override
    public SysDomainVo persistOperator(SysDomainVo sysDomainVo) {
        // Does nothing unless the Vo is already marked successful.
        if (sysDomainVo.isSuccess()) {
            Object id = sysDomainVo.getResult().getId();
            // 新增
            if (id == null) {
                // A new row starts with no update stamp and gets a fresh code before the insert
                // and its pending check row.
                sysDomainVo.getResult().setUpdateTime(null);
                sysDomainVo.getResult().setUpdateUser(null);
                sysDomainVo.getResult().setCode(UUID.randomUUID().toString().replace("-", ""));
                mapper.insert(sysDomainVo.getResult());
                insertDomainCheck(sysDomainVo);
            }
            // 编辑
            else {
                // The edit path goes through `updateCompanyDomain`, which also clears other
                // defaults in the site when this row is default.
                sysDomainVo = updateCompanyDomain(sysDomainVo);
            }
            // Success is recomputed after either path, so any error message on the Vo turns it
            // false.
            sysDomainVo.setSuccess(sysDomainVo != null && StringTool.isBlank(sysDomainVo.getErrMsg()));
        }
        return sysDomainVo;
    }

    @Transactional
    @Override
    public boolean delDomain(SysDomainVo sysDomainVo) {
        // Hard delete by id, unlike `changeDeleteStatus`. Check rows are then removed by code
        // rather than by domain id, and are left alone when the code is blank.
        boolean deleted = mapper.delete(sysDomainVo.getResult().getId()); // 真正删除操作
        // 域名删除的时候将域名编号审核表删除
        if (StringTool.isNotBlank(sysDomainVo.getResult().getCode())) {
            sysDomainCheckMapper.batchDeleteCriteria(Criteria.add("code", Operator.EQ, sysDomainVo.getResult().getCode()));
        }
        return deleted;

    }

    /**
     * 查询站点下指定子系统的可用域名（未删除、已启用、非内置、解析成功）
     * 
     * @param listVo
     * @return
     */
    public List<SysDomain> queryDomain4Agent(SysDomainListVo listVo) {
        SysDomainSo sysDomainSo = listVo.getSearch();
        Criteria criteria = Criteria.add("siteId", Operator.EQ, sysDomainSo.getSiteId());
        criteria.addAnd("subsysCode", Operator.EQ, sysDomainSo.getSubsysCode());
        criteria.addAnd("isDeleted", Operator.EQ, false).addAnd("isEnable", Operator.EQ, true);
        criteria.addAnd("buildIn", Operator.EQ, false);
        criteria.addAnd("resolveStatus", Operator.EQ, ResolveStatusEnum.SUCCESS.getCode());
        return mapper.search(criteria, new Order[] {Order.asc("sort")});
    }

    public List<SysDomain> queryByDomain(SysDomainListVo listVo) {
        SysDomainSo sysDomainSo = listVo.getSearch();
        Criteria criteria = Criteria.add("siteId", Operator.EQ, sysDomainSo.getSiteId());
        // The search text is passed to LIKE as given, with no wildcards added here, so the caller
        // supplies any pattern.
        criteria.addAnd("domain", Operator.LIKE, sysDomainSo.getDomain());
        return mapper.search(criteria, new Order[] {Order.asc("sort")});
    }

    @Override
    public List<Map<String, Object>> getDomainForOutestTengine(SysDomainListVo listVo) {
        // Returns only the named properties as maps. `getProperties` must not be null, because
        // `Arrays.asList` throws on a null array.
        return mapper.searchProperties(listVo.getQuery().getDomainForOutestTengineCriteria(), Arrays
                .asList(listVo.getProperties()), new Order[] {});
    }

    @Override
    public SysDomainListVo getDomainByRankId(SysDomainListVo domainListVo) {
        // When no rank is given, the list Vo is returned without a result set here.
        if (domainListVo.getSearch().getRankId() != null) {
            // The site's domains for all ranks plus those of this rank.
            domainListVo.setResult(mapper.search(Criteria.add("siteId", Operator.EQ, domainListVo.getSearch().getSiteId()).addAnd(Criteria
                    .add("isForAllRank", Operator.EQ, true).addOr("rankId", Operator.EQ, domainListVo.getSearch().getRankId())), Order.asc("sort")));
        }
        return domainListVo;
    }

    @Override
    public SysDomain getDomainByDomainAddr(SysDomainListVo listVo) {
        if (listVo.getSearch().getDomain() != null) {
            // Ordered by id, so when an enabled domain appears on several rows, the lowest id is
            // returned. Returns null when no domain is given or none matches.
            List<SysDomain> sysDomains = mapper.search(
                    Criteria.add("domain", Operator.EQ, listVo.getSearch().getDomain()).addAnd(
                            new Criteria[] {Criteria.add("isEnable", Operator.EQ, true)}),
                    new Order[] {Order.asc("id")});
            if (sysDomains != null && sysDomains.size() > 0) {
                return sysDomains.get(0);
            }
        }
        return null;
    }

    @Override
    public boolean isAddDefault(SysDomainVo sysDomainVo) {
        // True when the searched site (and subsystem, if given) already has a default domain.
        return mapper.count(Criteria.add("siteId", Operator.EQ, sysDomainVo.getSearch().getSiteId()).addAnd("subsysCode",
                Operator.EQ, sysDomainVo.getSearch().getSubsysCode()).addAnd("isDefault", Operator.EQ, true)) > 0;
    }

    @Transactional
    @Override
    public SysDomainVo batchSaveDomainFromCompany(SysDomainVo sysDomainVo) {
        // A null id means a create, which splits the domain text on commas; otherwise only name
        // and default are updated.
        if (sysDomainVo.getResult().getId() == null) {
            return batchSaveDomain(sysDomainVo);
        } else {
            return updateCompanyDomain(sysDomainVo);
        }

    }

    private SysDomainVo updateCompanyDomain(SysDomainVo sysDomainVo) {
        // `Boolean.TRUE.equals` treats a null `isDefault` as false. Defaults are cleared across
        // the whole site, not per page URL as `batchUpdateStatusToFalse` does, and the following
        // update then writes this row's flag.
        if (Boolean.TRUE.equals(sysDomainVo.getResult().getIsDefault())) {
            Map map = new HashMap(1);
            map.put("isDefault", false);
            Criteria criteria = Criteria.add("isDefault", Operator.EQ, true).addAnd("siteId",
                    Operator.EQ, sysDomainVo.getResult().getSiteId());
            mapper.batchUpdateProperties(criteria, map);
        }
        boolean success = mapper.updateOnly(sysDomainVo.getResult(), new String[] {
            "name", "isDefault", "updateTime", "updateUser"});
        sysDomainVo.setSuccess(success);
        return sysDomainVo;
    }

    @Transactional
    @MqProducer
    public SysDomainVo batchSaveDomain(SysDomainVo sysDomainVo) {
        SysDomain sysDomain = sysDomainVo.getResult();
        // A missing result or a blank domain sets success to false and writes nothing.
        if (sysDomain == null) {
            sysDomainVo.setSuccess(false);
            return sysDomainVo;
        }
        String url = sysDomain.getDomain();
        if (StringTool.isBlank(url)) {
            sysDomainVo.setSuccess(false);
            return sysDomainVo;
        }

        List<Integer> domainIds = new ArrayList<Integer>();
        // Each comma-separated piece becomes its own row, and ids are collected in input order.
        // For example, "a.com,b.com" gives two inserts and `domainIds` [idA, idB]. Pieces are not
        // trimmed, and no check rows are created on this path.
        String[] urls = url.split(",");
        for (int i = 0; i < urls.length; i++) {
            // A blank piece such as the middle of "a.com,,b.com" is not inserted, yet its copy's
            // id, taken from the template, is still added to the list.
            SysDomain domain = saveSingleDomain(sysDomainVo, urls[i]);
            domainIds.add(domain.getId());
        }
        sysDomainVo.setDomainIds(domainIds);

        return sysDomainVo;
    }

    private SysDomain saveSingleDomain(SysDomainVo sysDomainVo, String url) {
        SysDomain sysDomain = sysDomainVo.getResult();
        SysDomain newDomain = new SysDomain();
        // Each piece starts from a fresh copy of the template, so changes to one row never affect
        // the next; id, update user and sort are reset, and each row gets its own code and URL.
        BeanTool.copyProperties(sysDomain, newDomain);
        if (StringTool.isNotBlank(url)) {
            newDomain.setId(null);
            newDomain.setUpdateUser(null);
            newDomain.setSort(null);
            newDomain.setCode(UUID.randomUUID().toString().replace("-", ""));
            newDomain.setDomain(url);
            mapper.insert(newDomain);
        }
        return newDomain;
    }

    private void saveDomainCheck(SysDomainVo sysDomainVo, SysDomain sysDomain) {
        SysDomainCheck sysDomainCheck = sysDomainVo.getSysDomainCheck();
        // Fails fast when the Vo carries no check data to fill in.
        if (sysDomainCheck == null) {
            throw new RuntimeException("审核记录没有初始数据");
        }
        sysDomainCheck.setSysDomainId(sysDomain.getId());
        sysDomainCheck.setContentType(sysDomain.getResolveStatus());
        sysDomainCheck.setPublishTime(new Date());
        sysDomainCheck.setDomain(sysDomain.getDomain());
        sysDomainCheck.setCode(sysDomain.getCode());
        sysDomainCheck.setCheckStatus(DomainCheckStatusEnum.PENDING.getCode());
        // Takes the check id from the mapper rather than leaving it null for the insert.
        Integer sysDomainCheckId = sysDomainCheckMapper.getSysDomainCheckId();
        sysDomainCheck.setId(sysDomainCheckId);
        sysDomainCheckMapper.insert(sysDomainCheck);
    }
    
    

    // 返回"true"表示所有域名都未被其他记录占用
    @Override
    public String checkDomainExists(SysDomainVo sysDomainVo) {
        String domain = sysDomainVo.getSearch().getDomain();
        Integer id = sysDomainVo.getSearch().getId();
        // A blank domain yields "false" without any query.
        if (StringTool.isNotBlank(domain)) {
            String[] urls = domain.split(",");
            String checkResult = "true";
            for (int i = 0; i < urls.length; i++) {
                Criteria criteria = Criteria.add("domain", Operator.EQ, urls[i]);
                // Excludes the row being edited, so a domain may keep its own address.
                criteria.addAnd("id", Operator.NE, id);
                long count = mapper.count(criteria);
                // The first piece found on another row stops the loop. For example, with
                // "a.com,b.com" where only b.com is taken, the second count returns "false".
                if (count > 0) {
                    checkResult = "false";
                    break;
                }
            }
            return checkResult;
        }
        return "false";
    }

    @Override
    public List<String> querySiteDomain(SysDomainVo sysDomainVo) {
        // The whole search object is handed to the mapper query.
        return mapper.querySiteDomain(sysDomainVo.getSearch());
    }

    @Override
    public void updateNameAndIsDefault(SysDomainVo sysDomainVo) {
        // A null or false default skips the clearing step. The columns written are whichever ones
        // the Vo names in its properties.
        if (sysDomainVo.getResult().getIsDefault() != null && sysDomainVo.getResult().getIsDefault()) {
            batchUpdateStatusToFalse(sysDomainVo);
        }
        mapper.updateOnly(sysDomainVo.getResult(), sysDomainVo.getProperties());
    }

    @Override
    public SysDomainVo saveDomain(VSysDomainVo objectVo, Integer domainUserId, String domianSubsysCode) {
        VSysDomain vSysDomain = objectVo.getResult();
        SysDomain domain = new SysDomain();

        domain.setDomain(vSysDomain.getDomain());
        domain.setName(vSysDomain.getName()); //名称
        domain.setType(vSysDomain.getType()); //类型
        // Game domains get a fixed page template in place of the submitted page URL.
        if(DomainTypeEnum.GAME.getCode().equals(domain.getType())){
            domain.setPageUrl("/token.html?{0}"); //页面地址
        }else{
            domain.setPageUrl(vSysDomain.getPageUrl()); //页面地址
        }


        domain.setIsDeleted(false); //是否删除
        domain.setBuildIn(false); //内置域名
        domain.setCreateUser(objectVo._getUserId());
        domain.setCreateTime(new Date());
        domain.setSiteId(objectVo.getResult().getSiteId()); //所属站点
        domain.setSysUserId(domainUserId);
        domain.setSubsysCode(domianSubsysCode); //子系统
        domain.setIsEnable(false); //是否是启用域名

        domain.setResolveStatus(ResolveStatusEnum.TOBEBOUND.getCode()); //待绑定
        SysDomainVo domainVo = new SysDomainVo();
        domainVo.setResult(domain);
        return domainVo;
    }

    @Override
    public SysDomainVo saveAgentDomain(VSysDomainVo objectVo) {
        VSysDomain vSysDomain = objectVo.getResult();
        SysDomain domain = new SysDomain();
        SysDomainVo domainVo = new SysDomainVo();


        domain.setName(vSysDomain.getName()); //名称
        domain.setType(vSysDomain.getType()); //类型

        // Only game domains get a page template here; for other types `pageUrl` stays null, and
        // the update branch writes that column too.
        if(StringTool.equals(vSysDomain.getType(), DomainTypeEnum.GAME.getCode())){
            domain.setPageUrl("?token={0}"); //页面地址
        }
        //设置域名为待绑定
        domain.setResolveStatus(ResolveStatusEnum.TOBEBOUND.getCode());

        // A null id creates the domain through `batchSaveDomain`, so comma-separated text becomes
        // several agent rows with no check rows.
        if (vSysDomain.getId() == null) {
            //添加新的域名
            domain.setDomain(vSysDomain.getDomain());
            domain.setSysUserId(vSysDomain.getSysUserId());
            domain.setCreateTime(new Date());
            domain.setIsDeleted(false); //是否删除
            domain.setBuildIn(false); //内置域名
            domain.setSiteId(objectVo.getResult().getSiteId()); //所属站点
            domain.setSubsysCode(SysUserTypeEnum.AGENT.getCode()); //子系统
            domain.setCreateUser(objectVo._getUserId());
            domain.setIsEnable(false); //是否是启用域名
            domainVo.setResult(domain);
            domainVo = this.batchSaveDomain(domainVo);
        } else {
            domain.setId(vSysDomain.getId());
            domain.setUpdateTime(new Date());
            domain.setUpdateUser(objectVo._getUserId());
            domainVo.setResult(domain);

            // Keeps the previous resolve status when the type is unchanged. A changed type resets
            // it to to-be-bound, replacing the value set above.
            if(StringTool.equals(objectVo.getResult().getType(), objectVo.getOriginallyType())) {
                domain.setResolveStatus(objectVo.getOriginallyStatus());
            }else{
                domain.setResolveStatus(ResolveStatusEnum.TOBEBOUND.getCode());
            }
            domainVo.setProperties(new String[]{"name", "resolveStatus", "type", "pageUrl", "updateTime", "updateUser"});
            // Writes only the listed columns through the inherited `updateOnly`.
            domainVo = this.updateOnly(domainVo);
        }

        // The site domain cache is refreshed after either branch.
        CacheBase.refreshSiteDomain();
        return domainVo;
    }

    @Override
    public List<Map> querySyncDomain() {
        return mapper.querySyncDomain();
    }

    @Override
    public List<SysDomain> getUpdateTimeDomain(Date startTime, Date endTime) {
        // Both bounds are inclusive, so a row updated exactly at `startTime` or `endTime` is
        // returned.
        Criteria criteria = Criteria.add("updateTime", Operator.GE, startTime).addAnd("updateTime", Operator.LE, endTime);
        return mapper.search(criteria, new Order[]{});
    }
}
