/*
 * Generic record calls on SystemAnnouncementI18n, keyed by Integer, with no queries of its own.
 */
package so.wwb.sportbox.data.manager.announcement;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.announcement.po.SystemAnnouncementI18n;

public interface SystemAnnouncementI18nMapper extends IBaseMapper<SystemAnnouncementI18n, Integer> {
}
