// Stand-in for the in-house framework's MQ exception record mapper (generic record calls on mq_exception_msg).
package org.soul.data.mapper.mq;

import org.soul.data.rdb.mybatis.IBaseMapper;
import org.soul.model.mq.po.MqExceptionMsg;

public interface MqExceptionMsgMapper extends IBaseMapper<MqExceptionMsg, String> {
}
