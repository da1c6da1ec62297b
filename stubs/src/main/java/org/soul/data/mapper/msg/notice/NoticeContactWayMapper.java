// Stand-in for the in-house framework's NoticeContactWay mapper (generic record calls).
package org.soul.data.mapper.msg.notice;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.msg.notice.po.NoticeContactWay;

public interface NoticeContactWayMapper extends IBaseMapper<NoticeContactWay, Integer> {
}
