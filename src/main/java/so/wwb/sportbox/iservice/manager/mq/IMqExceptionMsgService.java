/*
 * Types the base service to message records from the framework's own mq model, with String as its
 * last type argument, and adds no methods.
 */
package so.wwb.sportbox.iservice.manager.mq;

import org.soul.iservice.support.IBaseService;
import org.soul.model.mq.po.MqExceptionMsg;

import so.wwb.sportbox.model.manager.mq.vo.MqExceptionMsgListVo;
import so.wwb.sportbox.model.manager.mq.vo.MqExceptionMsgVo;

public interface IMqExceptionMsgService extends IBaseService<MqExceptionMsgListVo, MqExceptionMsgVo, MqExceptionMsg, String> {
}
