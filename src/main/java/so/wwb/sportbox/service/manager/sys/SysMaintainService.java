/*
 * Keeps per-site maintenance records, one per maintenance type (control center, player center, API
 * center, plus a separate disabled type), and links each to an announcement. Editing splits
 * submitted records by id: records that already exist are updated in place, and the rest are
 * inserted with the types the site does not have yet. getMaintainTypeEnumCodeList returns a new
 * mutable list each time, and callers consume it with remove(0), so array position decides the
 * type: index 0 is control, 1 is player, 2 is API. savePlatformSysMain first inserts an
 * announcement so its id can be stored on the record, and sysMaintainTime writes times received in
 * a MaintenanceEnvelope and then refreshes the cache.
 */
package so.wwb.sportbox.service.manager.sys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.soul.commons.lang.DateQuickPickerTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.Criterion;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.transaction.annotation.Transactional;

import so.dw.sportbox.cache.model.hg.data.MaintenanceEnvelope;
import so.wwb.sportbox.data.manager.sys.SysMaintainMapper;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.sys.ISysMaintainService;
import so.wwb.sportbox.model.CacheBase;
import so.wwb.sportbox.model.enums.MaintainTypeEnum;
import so.wwb.sportbox.model.enums.other.AnnouncementTypeEnum;
import so.wwb.sportbox.model.enums.site.SiteStatusEnum;
import so.wwb.sportbox.model.enums.sys.SysSiteStatusEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.announcement.vo.AnnouncementVo;
import so.wwb.sportbox.model.manager.sys.po.SysMaintain;
import so.wwb.sportbox.model.manager.sys.so.SysMaintainSo;
import so.wwb.sportbox.model.manager.sys.vo.SysMaintainListVo;
import so.wwb.sportbox.model.manager.sys.vo.SysMaintainVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;
import so.wwb.sportbox.service.manager.announcement.AnnouncementService;

/**
 * Gets the SysMaintainMapper as this.mapper and generic search from BaseService. The user-extend
 * mapper finds a site's users, and AnnouncementService creates the announcement that records point
 * to.
 */
public class SysMaintainService extends BaseService<SysMaintainMapper, SysMaintainListVo, SysMaintainVo, SysMaintain, Integer> implements ISysMaintainService {
    @Resource
    private SysUserExtendMapper sysUserExtendMapper;
    @Resource
    private AnnouncementService announcementService;
    /**
     * Used only by sysMaintainTime to log received times and write failures.
     */
    private Log LOG = LogFactory.getLog(SysMaintainService.class);

    /**
     * 保存编辑后的维护内容
     *
     * @param sysMaintainVo
     */
    public void saveSysMainTain(SysMaintainVo sysMaintainVo, Integer announcementId) {
        // The loop changes the array elements in place, so the caller's vo holds the filled-in
        // fields afterwards.
        SysMaintain[] sysMaintains = sysMaintainVo.getSysMaintain();

        for (SysMaintain sysMaintain : sysMaintains) {
            // A record keeps an existing announcement link; only records without one get the new
            // id.
            if (sysMaintain.getAnnouncementId() == null) {
                sysMaintain.setAnnouncementId(announcementId);
            }
            // This tests the vo's single result, not each record, so either every record in the
            // batch is forced to NORMAL or none is. Otherwise the submitted status is still
            // written below.
            if (sysMaintainVo.getResult().getMaintainStartTime() == null && sysMaintainVo.getResult().getMaintainEndTime() == null) {
                //如果维护开始，结束时间都为空，则启用站点
                sysMaintain.setStatus(SysSiteStatusEnum.NORMAL.getCode());
            }
            sysMaintain.setMaintainReason(sysMaintainVo.getAnnouncement().getContent());
            sysMaintain.setMaintainOperateId(sysMaintainVo._getUserId());
            sysMaintain.setMaintainOperateTime(new Date());
        }
        // Only the listed columns are written, so siteId and maintainType never change here and an
        // edit cannot move a record to another site or type.
        this.mapper.batchUpdateOnly(Arrays.asList(sysMaintains), new String[]{"status", "announcementId", "maintainStartTime", "maintainEndTime", "maintainOperateId", "maintainOperateTime", "maintainReason"});
    }

    /**
     * 删除维护内容（禁用）
     *
     * @param sysMaintainVo
     */
    public SysMaintainVo disabledMaintain(SysMaintainVo sysMaintainVo) {
        // A count of zero means no row matched, which is reported as success=false. The vo is not
        // set to true here, so it keeps whatever success value it came in with.
        int i = this.mapper.disabledMaintain(sysMaintainVo.getResult());
        if (i == 0) {
            sysMaintainVo.setSuccess(false);//删除失败
        }
        return sysMaintainVo;
    }

    /**
     * 在新增站点内保存响应的维护记录
     *
     * @param siteId
     * @param sysSubType 站点所属的系统标识
     */
    @Override
    public void saveSysMainTain(Integer siteId, String sysSubType) {
        SysMaintain[] sysMaintains;
        // Only "merchant" gets three records. Any other value, including null, gets one, which
        // receives the control center type from the head of the list.
        if ("merchant".equals(sysSubType)) {
            sysMaintains = new SysMaintain[3];
        } else {
            //管理端和股东的站点只需要一条维护类型为控制中心的维护记录
            sysMaintains = new SysMaintain[1];
        }
        List<String> types = getMaintainTypeEnumCodeList();
        for (int i = 0; i < sysMaintains.length; i++) {
            SysMaintain sysMaintain = new SysMaintain();
            sysMaintain.setSiteId(siteId);
            sysMaintain.setStatus(SiteStatusEnum.NORMAL.getCode());
            //维护类型依次为控制中心、玩家中心、Api中心
            sysMaintain.setMaintainType(types.remove(0));
            sysMaintains[i] = sysMaintain;
        }
        this.mapper.batchInsert(Arrays.asList(sysMaintains));
    }

    /**
     * 平台维护内容保存
     *
     * @param sysMaintainVo
     */
    public void platformMainTain(SysMaintainVo sysMaintainVo, Integer announcementId, List<String> types) {
        // If types is null or empty, all three codes are used in their fixed order.
        if (types == null || types.size() == 0) {
            types = getMaintainTypeEnumCodeList();
        }
        SysMaintain[] sysMaintains = sysMaintainVo.getSysMaintain();
        for (SysMaintain sysMaintain : sysMaintains) {
            sysMaintain.setSiteId(sysMaintainVo.getResult().getSiteId());
            // This consumes the caller's list. For example, if the site already has a control
            // record, getTypes gives [player, API], so two new records get player and then API.
            // More records than types would make remove(0) throw IndexOutOfBoundsException.
            sysMaintain.setMaintainType(types.remove(0));
            sysMaintain.setAnnouncementId(announcementId);
            // Status is always NORMAL here, whatever the times are. saveSysMainTain behaves
            // differently.
            sysMaintain.setStatus(SysSiteStatusEnum.NORMAL.getCode());
            sysMaintain.setMaintainReason(sysMaintainVo.getAnnouncement().getContent());
            sysMaintain.setMaintainOperateId(sysMaintainVo._getUserId());
            sysMaintain.setMaintainOperateTime(new Date());
        }
        this.mapper.batchInsert(Arrays.asList(sysMaintains));
    }

    /**
     * vo.getResult() holds the site's stored records. A submitted record counts as existing only
     * if an id matches under Objects.equals, so new records, which have no id, go to the insert
     * list.
     */
    public void updateSysMainTain(SysMaintainVo sysMaintainVo, SysMaintainListVo vo, Integer announcementId) {
        // 已存在的记录做编辑，其余的做新增
        SysMaintain[] sysMaintains = sysMaintainVo.getSysMaintain();
        List<SysMaintain> result = vo.getResult();
        List<SysMaintain> insert = new ArrayList<>();
        List<SysMaintain> update = new ArrayList<>();

        for (SysMaintain sysMaintain : sysMaintains) {
            boolean flag = false;
            for (SysMaintain aResult : result) {
                if (Objects.equals(sysMaintain.getId(), aResult.getId())) {
                    flag = true;
                    break;
                }
            }
            if (flag) {
                update.add(sysMaintain);
            } else {
                insert.add(sysMaintain);
            }
        }

        if (update.size() > 0) {
            // Both delegates read the array from the vo, so it is replaced before each call.
            // Updates run before inserts.
            sysMaintainVo.setSysMaintain(update.toArray(new SysMaintain[update.size()]));
            saveSysMainTain(sysMaintainVo, announcementId);
        }

        if (insert.size() > 0) {
            // New records receive only the types that no stored record uses, which prevents a
            // second record of the same type.
            List<String> types = getTypes(vo);
            sysMaintainVo.setSysMaintain(insert.toArray(new SysMaintain[insert.size()]));
            platformMainTain(sysMaintainVo, announcementId, types);
        }

    }

    /**
     * 获取不在已有记录中的维护类型
     *
     * @param vo
     */
    private List<String> getTypes(SysMaintainListVo vo) {
        // A new list is made on each call, so removeAll here cannot affect other callers.
        List<String> types = getMaintainTypeEnumCodeList();

        List<SysMaintain> result = vo.getResult();

        List<String> resLists = new ArrayList<>();

        for (SysMaintain sysMaintain : result) {

            // String.valueOf turns the stored type into a comparable string. A null type becomes
            // "null" and removes nothing.
            resLists.add(String.valueOf(sysMaintain.getMaintainType()));
        }
        // For example, stored types [control, API] leave [player] for the insert.
        types.removeAll(resLists);

        return types;
    }

    /**
     * The order matters because callers assign types by position.
     */
    private List<String> getMaintainTypeEnumCodeList() {
        List<String> types = new ArrayList<>();
        types.add(MaintainTypeEnum.CONTROLCENTER.getCode());
        types.add(MaintainTypeEnum.PLAYERCENTER.getCode());
        types.add(MaintainTypeEnum.APICENTER.getCode());
        return types;
    }

    public SysMaintainListVo getSysMainTainListVo(SysMaintainListVo sysMaintainListVo) {
        // The result comes from the query criteria. The user lookup below uses the search siteId
        // instead.
        sysMaintainListVo.setResult(mapper.search(sysMaintainListVo.getQuery().getCriteria()));
        List<SysUserExtend> search = sysUserExtendMapper.search(Criteria.add("siteId", Operator.EQ, sysMaintainListVo.getSearch().getSiteId()));
        for (int i = 0; i < search.size(); i++) {
            String userType = search.get(i).getUserType();
            // The first of the site's users whose type is boss, merchant or shareholder sets
            // userType. If there is none, userType is left as it was.
            if (userType.equals(UserTypeEnum.BOSS.getCode()) || userType.equals(UserTypeEnum.MERCHANT.getCode()) || userType.equals(UserTypeEnum.SHAREHOLDER.getCode())) {
                sysMaintainListVo.setUserType(userType);
                break;
            }
        }

        return sysMaintainListVo;
    }

    /**
     * The announcement insert and the maintenance writes run in one transaction.
     */
    @Transactional
    public void savePlatformSysMain(SysMaintainVo sysMaintainVo, String isPLATFORM, String mainType) {
        //新增公告,并拿到相应的公告id
        AnnouncementVo announcementVo = new AnnouncementVo();
        Integer siteId = sysMaintainVo.getSearch().getSiteId();
        announcementVo.setResult(sysMaintainVo.getAnnouncement());
        // Announcements that are not platform announcements get the site's merchant and
        // shareholder codes before the insert.
        if (!Objects.equals(isPLATFORM, AnnouncementTypeEnum.PLATFORM.getCode())) {
            siteIdToAccount(announcementVo, siteId);
        }
        announcementVo = announcementService.insert(announcementVo);
        //修改相对应的维护内容或新增

        //获取维护信息
        sysMaintainVo = search(sysMaintainVo);

        SysMaintain sysMaintain = new SysMaintain();
        // If no record is found, a record of mainType is inserted. Otherwise the found record is
        // updated by id.
        if (sysMaintainVo.getResult() == null) {
            sysMaintain.setSiteId(siteId);
            sysMaintain.setMaintainType(mainType);
            sysMaintain.setMaintainStartTime(sysMaintainVo.getMaintainStartTime());
            sysMaintain.setMaintainEndTime(sysMaintainVo.getMaintainEndTime());
            sysMaintain.setAnnouncementId(announcementVo.getResult().getId());
            sysMaintain.setStatus(SysSiteStatusEnum.NORMAL.getCode());
            sysMaintain.setMaintainReason(sysMaintainVo.getAnnouncement().getContent());
            sysMaintain.setMaintainOperateId(sysMaintainVo._getUserId());
            sysMaintain.setMaintainOperateTime(new Date());
            //没有查询到新增
            this.mapper.insert(sysMaintain);
        } else {
            // status is not in this list, so an update keeps the record's current status.
            String[] properties = new String[]{"maintainStartTime", "maintainEndTime", "announcementId",
                    "maintainReason", "maintainOperateId", "maintainOperateTime"};
            sysMaintain.setId(sysMaintainVo.getResult().getId());
            sysMaintain.setAnnouncementId(announcementVo.getResult().getId());
            sysMaintain.setMaintainStartTime(sysMaintainVo.getMaintainStartTime());
            sysMaintain.setMaintainEndTime(sysMaintainVo.getMaintainEndTime());
            sysMaintain.setMaintainReason(sysMaintainVo.getAnnouncement().getContent());
            sysMaintain.setMaintainOperateId(sysMaintainVo._getUserId());
            sysMaintain.setMaintainOperateTime(new Date());
            this.mapper.updateOnly(sysMaintain, properties);
        }

        //是否有禁用记录,有的话启用站点
        List<SysMaintain> list = this.mapper.search(Criteria.add("siteId", Operator.EQ, siteId).addAnd("maintainType", Operator.EQ, MaintainTypeEnum.DISABLED.getCode()));

        if (list != null && list.size() > 0) {

            SysMaintain maintain = new SysMaintain();
            // Only the first match is set back to NORMAL.
            maintain.setId(list.get(0).getId());
            maintain.setStatus(SysSiteStatusEnum.NORMAL.getCode());
            this.mapper.updateOnly(maintain,new String[]{"status"});
        }
    }

    /**
     * siteId 0 rows apply to every site, so both they and the site's own rows are returned.
     * Disabled-type rows are excluded, and results are sorted by type ascending.
     */
    public SysMaintainListVo queryMaintain(Integer siteId) {
        SysMaintainListVo listVo = new SysMaintainListVo();

        Criteria criteria = Criteria.or(
                new Criterion[]{new Criterion("siteId", Operator.EQ, 0), new Criterion("siteId", Operator.EQ, siteId)}
        ).addAnd("maintainType", Operator.NE, MaintainTypeEnum.DISABLED.getCode());

        listVo.setResult(mapper.search(criteria, Order.asc("maintainType")));
        return listVo;
    }

    /**
     * 设置皇冠的维护时间
     *
     * @param entity
     */
    public void sysMaintainTime(MaintenanceEnvelope entity) {

        // The record is fixed to the player center type, on the site id parsed from the BOSS
        // user-type code.
        SysMaintain sysMaintain = new SysMaintain();
        sysMaintain.setMaintainType(MaintainTypeEnum.PLAYERCENTER.getCode());
        sysMaintain.setSiteId(Integer.valueOf(UserTypeEnum.BOSS.getCode()));
        //查询数据库是否存在值获取ID判断是insert还是update
        Integer num = this.mapper.selHaveAnnouncement(sysMaintain);
        // The envelope times are passed to Date(long), which treats them as epoch milliseconds.
        Date startTime = new Date(entity.getStartTime());
        Date endTime = new Date(entity.getEndTime());

        LOG.info("接收到皇冠维护信息：开始时间：" + startTime + "， 结束时间：" + endTime);

        // The insert branch sets no operator id or time. Only the update branch sets them.
        if (0 == num.intValue()) {
            sysMaintain.setStatus(SysSiteStatusEnum.NORMAL.getCode());
            sysMaintain.setMaintainStartTime(startTime);
            sysMaintain.setMaintainEndTime(endTime);
            // Write failures are logged and rethrown, so the cache refresh below does not run after
            // a failed insert or update.
            try {
                this.mapper.insert(sysMaintain);
            } catch (Exception e) {
                LOG.error(e, "参数错误");
                throw new RuntimeException(e);
            }
        } else {
            sysMaintain.setStatus(SysSiteStatusEnum.NORMAL.getCode());
            sysMaintain.setMaintainStartTime(startTime);
            sysMaintain.setMaintainEndTime(endTime);
            sysMaintain.setMaintainOperateId(Integer.valueOf(UserTypeEnum.BOSS.getCode()));
            sysMaintain.setMaintainOperateTime(DateQuickPickerTool.getInstance().getNow());
            try {
                this.mapper.updateMaintainByHG(sysMaintain);
            } catch (Exception e) {
                LOG.error(e, "参数错误");
                throw new RuntimeException(e);
            }
        }

        //调用刷新系统维护时间
        CacheBase.refreshSysmaintain(Integer.valueOf(UserTypeEnum.BOSS.getCode()));
    }

    /**
     * 根据siteId获取公告上用于关联的账号
     *
     * @param listVo
     * @param siteId
     */
    private void siteIdToAccount(AnnouncementVo listVo, Integer siteId) {
        // A merchant user is preferred: the merchant's owner code becomes the shareholder code,
        // and the merchant's own code becomes the merchant code. If there is no merchant, a
        // shareholder supplies only the shareholder code. If neither exists, the announcement is
        // left unchanged.
        List<SysUserExtend> userExtendList = sysUserExtendMapper.search(Criteria.add("siteId", Operator.EQ, siteId).addAnd("userType", Operator.EQ, UserTypeEnum.MERCHANT.getCode()));
        if (userExtendList.size() > 0) {
            listVo.getResult().setShareholderCode(userExtendList.get(0).getOwnerCode());
            listVo.getResult().setMerchantCode(userExtendList.get(0).getCode());
        } else {
            userExtendList = sysUserExtendMapper.search(Criteria.add("siteId", Operator.EQ, siteId).addAnd("userType", Operator.EQ, UserTypeEnum.SHAREHOLDER.getCode()));
            if (userExtendList.size() > 0) {
                listVo.getResult().setShareholderCode(userExtendList.get(0).getCode());
            }

        }
    }

}
