/*
 * Binds the single-object value object to an Announcement result and AnnouncementSo criteria; it
 * adds no members.
 */
package so.wwb.sportbox.model.manager.announcement.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.announcement.po.Announcement;
import so.wwb.sportbox.model.manager.announcement.so.AnnouncementSo;

/**
 * One announcement.
 */
public class AnnouncementVo extends BaseObjectVo<Announcement, AnnouncementSo> {

    private static final long serialVersionUID = 1L;
}
