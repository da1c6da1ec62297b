/*
 * Binds BaseListVo to MqExceptionMsg rows, the MqExceptionMsgSo filter and an AbstractQuery over
 * it; it adds no fields.
 */
package so.wwb.sportbox.model.manager.mq.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;
import org.soul.model.mq.po.MqExceptionMsg;
import so.wwb.sportbox.model.manager.mq.so.MqExceptionMsgSo;

public class MqExceptionMsgListVo extends BaseListVo<MqExceptionMsg, MqExceptionMsgSo, AbstractQuery<MqExceptionMsgSo>> {

    private static final long serialVersionUID = 1L;
}
