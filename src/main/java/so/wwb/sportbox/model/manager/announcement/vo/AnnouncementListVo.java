/*
 * Binds the list value object to Announcement results and AnnouncementSo criteria, carrying the
 * added site, type and date filters.
 */
package so.wwb.sportbox.model.manager.announcement.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.announcement.so.AnnouncementSo;

/**
 * A list of announcements.
 */
public class AnnouncementListVo extends BaseListVo<Announcement, AnnouncementSo, AbstractQuery<AnnouncementSo>> {

    private static final long serialVersionUID = 1L;
}
