/*
 * Generic record calls on SystemAnnouncement, keyed by Integer, with no queries of its own.
 */
package so.wwb.sportbox.data.manager.announcement;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.announcement.po.SystemAnnouncement;

public interface SystemAnnouncementMapper extends IBaseMapper<SystemAnnouncement, Integer> {
}
