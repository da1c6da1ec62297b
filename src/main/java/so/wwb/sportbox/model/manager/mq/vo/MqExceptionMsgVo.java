/*
 * Binds BaseObjectVo to one MqExceptionMsg and its MqExceptionMsgSo filter; it adds nothing else.
 */
package so.wwb.sportbox.model.manager.mq.vo;

import org.soul.model.common.BaseObjectVo;
import org.soul.model.mq.po.MqExceptionMsg;
import so.wwb.sportbox.model.manager.mq.so.MqExceptionMsgSo;

public class MqExceptionMsgVo extends BaseObjectVo<MqExceptionMsg, MqExceptionMsgSo> {

    private static final long serialVersionUID = 1L;
}
