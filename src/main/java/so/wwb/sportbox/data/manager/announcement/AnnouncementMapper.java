package so.wwb.sportbox.data.manager.announcement;

import java.util.List;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.announcement.vo.AnnouncementListVo;

public interface AnnouncementMapper extends IBaseMapper<Announcement, Integer> {

    /** The shown announcements of the search's sites and types, aimed at everyone or at the search's codes, newest first. */
    List<Announcement> getAnnouncementList(AnnouncementListVo listVo);

    /** One page (offset place, paging's page size) of the announcements that also match the date and content filters. */
    List<Announcement> getAllAnnouncementList(AnnouncementListVo listVo);

    /** How many announcements getAllAnnouncementList matches over all pages. */
    Long getAllSum(AnnouncementListVo listVo);

    /** Inserts the feed's announcements, or updates the one of the same site, type and sorting. */
    int batchInsertAndUpdateAnnouncement(List<Announcement> announcements);
}
