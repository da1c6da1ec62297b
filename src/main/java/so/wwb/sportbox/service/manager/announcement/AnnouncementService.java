/*
 * Lists announcements for management and mobile views, and stores announcements that arrive as
 * envelopes. Each of the three list methods fills the AnnouncementListVo search with the same
 * fixed filters: a site-id list holding just the BOSS user-type code, and the HG, MT_PLAYERCENTER
 * and PLATFORM type codes. Each resolves a given site id to merchant codes through
 * siteIdToAccount, runs mapper queries and sets the rows as the VO's result. The two paged methods
 * also derive a row offset and a total count. HGAnnouncement turns envelopes into Announcement
 * rows and batch-writes them under a shared lock.
 */
package so.wwb.sportbox.service.manager.announcement;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import org.soul.commons.lang.DateTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.dw.sportbox.cache.model.hg.data.announcement.AnnouncementEnvelope;
import so.wwb.sportbox.data.manager.announcement.AnnouncementMapper;
import so.wwb.sportbox.data.manager.user.SysUserExtendMapper;
import so.wwb.sportbox.iservice.manager.announcement.IAnnouncementService;
import so.wwb.sportbox.model.enums.other.AnnouncementTypeEnum;
import so.wwb.sportbox.model.enums.sys.SysDefaultEnum;
import so.wwb.sportbox.model.enums.user.UserTypeEnum;
import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.announcement.so.AnnouncementSo;
import so.wwb.sportbox.model.manager.announcement.vo.AnnouncementListVo;
import so.wwb.sportbox.model.manager.announcement.vo.AnnouncementVo;
import so.wwb.sportbox.model.manager.user.po.SysUserExtend;

/**
 * 公告管理的实现类
 *
 */
public class AnnouncementService extends BaseService<AnnouncementMapper, AnnouncementListVo, AnnouncementVo, Announcement, Integer> implements IAnnouncementService {
    private Log LOG = LogFactory.getLog(AnnouncementService.class);

    //  锁
    protected final Lock lock = new ReentrantLock();

    /**
     * Within this service it is used only by siteIdToAccount, to find the merchant user of a site.
     */
    @Autowired
    private SysUserExtendMapper sysUserExtendMapper;

    /**
     * 跑马灯列表页面
     */
    @Override
    public AnnouncementListVo getAnnouncementList(AnnouncementListVo listVo) {
        List<String> sietIds = new ArrayList<>();
        // Shareholder and merchant codes are added to the search only when a site id is present; a
        // site id with no merchant user leaves them unset.
        if(null != listVo.getSearch().getSiteId()){
            siteIdToAccount(listVo);
        }
        // The site-id list holds only the BOSS user-type code, whichever site id was searched.
        sietIds.add(UserTypeEnum.BOSS.getCode());
        List<String> amtype = new ArrayList<>();
        amtype.add(AnnouncementTypeEnum.HG.getCode());
        amtype.add(AnnouncementTypeEnum.MT_PLAYERCENTER.getCode());
        amtype.add(AnnouncementTypeEnum.PLATFORM.getCode());
        listVo.getSearch().setSiteIds(sietIds);
        listVo.getSearch().setAmType(amtype);
        // No row offset is set here, unlike in the two paged list methods.
        List<Announcement> list = mapper.getAnnouncementList(listVo);
        listVo.setResult(list);
        return listVo;
    }

    @Override
    public AnnouncementListVo getAllAnnouncementList(AnnouncementListVo announcementListVo) {
        String datetype = announcementListVo.getSearch().getDatetype();
        // A missing or empty date type defaults to "0". A null content becomes "" in the search,
        // but the local content stays null, so the highlight step at the end is skipped.
        if(null== datetype || "".equals(datetype)){
            announcementListVo.getSearch().setDatetype("0");
        }
        String content = announcementListVo.getSearch().getContent();
        if(null== content || "".equals(content)){
            announcementListVo.getSearch().setContent("");
        }
        int pageSize = announcementListVo.getPaging().getPageSize();
        int pageNumber = announcementListVo.getPaging().getPageNumber();
        // The row offset is page size times the number of earlier pages: page size 20 on page 3
        // gives place "40", and page 1 gives "0".
        announcementListVo.getSearch().setPlace(String.valueOf(pageSize *(pageNumber-1)));
        List<String> sietIds = new ArrayList<>();
        if(null != announcementListVo.getSearch().getSiteId()){
            siteIdToAccount(announcementListVo);
        }
        sietIds.add(UserTypeEnum.BOSS.getCode());
        announcementListVo.getSearch().setSiteIds(sietIds);
        List<String> amtype = new ArrayList<>();
        amtype.add(AnnouncementTypeEnum.HG.getCode());
        amtype.add(AnnouncementTypeEnum.MT_PLAYERCENTER.getCode());
        amtype.add(AnnouncementTypeEnum.PLATFORM.getCode());
        announcementListVo.getSearch().setAmType(amtype);
        List<Announcement> list = mapper.getAllAnnouncementList(announcementListVo);
        // The total is set from a separate count query over the same VO, not from the size of the
        // returned page.
        Long sum = mapper.getAllSum(announcementListVo);
        announcementListVo.getPaging().setTotalCount(sum);
        // Each literal, case-sensitive occurrence of the search text in a row's content is
        // replaced by a red span holding the HTML-escaped text; searching a<b turns a<b into <span
        // style="color:red">a&lt;b</span>.
        if(null != content && !"".equals(content) && 0<list.size()){
            for(Announcement announcement : list){
                announcement.setContent( announcement.getContent().replace( content, "<span style=\"color:red\">" + escapeHtml(content) + "</span>" ));
            }
        }

        announcementListVo.setResult(list);
        return announcementListVo;
    }

    @Override
    public AnnouncementListVo getMobileAnnouncementList(AnnouncementListVo announcementListVo) {

        String createtimetype = announcementListVo.getSearch().getCreatetimetype();
        // The value "0" clears the creation-time filter and forces date type "0", "1" stays "1",
        // and any other non-empty value becomes "2". A null or empty value leaves both fields
        // untouched.
        if(createtimetype != null && !"".equals(createtimetype)){
            if("0".equals(createtimetype)){
                announcementListVo.getSearch().setCreatetimetype(null);
                announcementListVo.getSearch().setDatetype("0");
            }else if("1".equals(createtimetype)){
                announcementListVo.getSearch().setCreatetimetype("1");
            }else{
                announcementListVo.getSearch().setCreatetimetype("2");
            }
        }
        List<String> sietIds = new ArrayList<>();
        if(null != announcementListVo.getSearch().getSiteId()){
            siteIdToAccount(announcementListVo);
        }
        sietIds.add(UserTypeEnum.BOSS.getCode());
        announcementListVo.getSearch().setSiteIds(sietIds);
        List<String> amtype = new ArrayList<>();
        amtype.add(AnnouncementTypeEnum.HG.getCode());
        amtype.add(AnnouncementTypeEnum.MT_PLAYERCENTER.getCode());
        amtype.add(AnnouncementTypeEnum.PLATFORM.getCode());
        announcementListVo.getSearch().setAmType(amtype);
        int pageSize = announcementListVo.getPaging().getPageSize();
        int pageNumber = announcementListVo.getPaging().getPageNumber();
        announcementListVo.getSearch().setPlace(String.valueOf(pageSize*(pageNumber-1)));
        List<Announcement> list = mapper.getAllAnnouncementList(announcementListVo);
        // The total comes from a separate count query, as in getAllAnnouncementList.
        Long sum = mapper.getAllSum(announcementListVo);
        announcementListVo.getPaging().setTotalCount(sum);
        announcementListVo.setResult(list);
        return announcementListVo;
    }

    @Override
    public void HGAnnouncement(List<AnnouncementEnvelope> list) {
        LOG.info("[公告进来了！]");
        // The lock is a field of this instance, so concurrent batches on one service object are
        // converted and written one at a time. The finally block releases it after both a normal
        // return and a caught exception.
        lock.lock();
        try{
            List<Announcement> announcements = new ArrayList<>();
            for (AnnouncementEnvelope announcementEnvelope : list) {
                if(null == announcementEnvelope){
                    continue;
                }
                String content = announcementEnvelope.getTitle();
                String dateTime = announcementEnvelope.getDatetime();
                String num = announcementEnvelope.getNum().toString();
                Announcement announcement = new Announcement();
                // The date is parsed with the single two-digit-year pattern yy-MM-dd.
                announcement.setCreateTime(DateTool.parseDate(dateTime,new String[] { "yy-MM-dd" }));
                announcement.setContent(content);
                announcement.setDisplay(true);
                // A null num makes toString throw, and a non-numeric num makes Integer.valueOf
                // throw; either is caught below.
                announcement.setSorting(Integer.valueOf(num));
                announcement.setAnnType(AnnouncementTypeEnum.HG.getCode());
                // Every imported row gets site "0", creator id 0, the system creator code, display
                // on and the not-deleted flag.
                announcement.setSiteId("0");
                announcement.setCreateUserId(0);
                announcement.setCreateUsername(SysDefaultEnum.SYSTEM_CODE.getCode());
                announcement.setDel(false);
                announcements.add(announcement);
            }
            // The whole list is converted before this single mapper call, so a failure on any
            // envelope means nothing from the batch is written.
            mapper.batchInsertAndUpdateAnnouncement(announcements);
        }catch (Exception e){
            LOG.error(e,"[公告]参数错误");
            return;
        }finally {
            lock.unlock();
        }
    }

    @Override
    public void HGAnnouncement(JSONObject jsonObject) {
        // This overload takes the envelopes from the "data" array of the JSON object and passes
        // them to the list overload. A missing "data" key makes getJSONArray return null, and the
        // chained call throws before the lock is taken.
        HGAnnouncement(jsonObject.getJSONArray("data").toJavaList(AnnouncementEnvelope.class));
    }

    /**
     * Replaces the five HTML-significant characters & < > " ' with entities and copies every other
     * character, so Tom's <b> becomes Tom&#39;s &lt;b&gt;.
     */
    private static String escapeHtml(String text) {
        StringBuilder sb = new StringBuilder(text.length());
        for (char c : text.toCharArray()) {
            switch (c) {
                case '&': sb.append("&amp;"); break;
                case '<': sb.append("&lt;"); break;
                case '>': sb.append("&gt;"); break;
                case '"': sb.append("&quot;"); break;
                case '\'': sb.append("&#39;"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    /*<p>根据siteID查找商家账号</p>
    * */
    private void siteIdToAccount(AnnouncementListVo listVo) {
        // The site id is parsed with Integer.valueOf, so a non-numeric value throws
        // NumberFormatException. Only users of the merchant type for that site match.
        List<SysUserExtend> userExtendList = sysUserExtendMapper.search(Criteria.add("siteId", Operator.EQ, Integer.valueOf(listVo.getSearch().getSiteId()))
                        .addAnd("userType", Operator.EQ, UserTypeEnum.MERCHANT.getCode()), new Order[0]);
        // When several merchant users match, the first in the returned list supplies both codes.
        if(userExtendList.size()>0){
            listVo.getSearch().setShareholderCode(userExtendList.get(0).getOwnerCode());
            listVo.getSearch().setMerchantCode(userExtendList.get(0).getCode());
        }
    }
}
