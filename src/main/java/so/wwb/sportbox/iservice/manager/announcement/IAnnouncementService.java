/*
 * Service for Announcement records keyed by Integer. It adds three list look-ups that take and
 * return an AnnouncementListVo, and two HGAnnouncement overloads that take feed announcements,
 * either as parsed envelopes or as one raw JSON message.
 */
package so.wwb.sportbox.iservice.manager.announcement;

import java.util.List;

import com.alibaba.fastjson.JSONObject;

import org.soul.iservice.support.IBaseService;

import so.dw.sportbox.cache.model.hg.data.announcement.AnnouncementEnvelope;
import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.announcement.vo.AnnouncementListVo;
import so.wwb.sportbox.model.manager.announcement.vo.AnnouncementVo;

public interface IAnnouncementService extends IBaseService<AnnouncementListVo, AnnouncementVo, Announcement, Integer> {

    /**
     * Each of the three list look-ups takes a query list vo and answers with a list vo.
     */
    AnnouncementListVo getAnnouncementList(AnnouncementListVo listVo);

    AnnouncementListVo getAllAnnouncementList(AnnouncementListVo announcementListVo);

    AnnouncementListVo getMobileAnnouncementList(AnnouncementListVo announcementListVo);

    /** Stores the feed's announcements. */
    void HGAnnouncement(List<AnnouncementEnvelope> list);

    /** The feed's "hg_announcement" message. */
    void HGAnnouncement(JSONObject jsonObject);
}
