package so.wwb.sportbox.service.manager.mq;

import org.soul.data.mapper.mq.MqExceptionMsgMapper;
import org.soul.model.mq.po.MqExceptionMsg;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.iservice.manager.mq.IMqExceptionMsgService;
import so.wwb.sportbox.model.manager.mq.vo.MqExceptionMsgListVo;
import so.wwb.sportbox.model.manager.mq.vo.MqExceptionMsgVo;

/**
 * 
 * MqExceptionMsg操作逻辑类,可以自定义其它方法 <br/>
 * 
 */
public class MqExceptionMsgService extends
        BaseService<MqExceptionMsgMapper, MqExceptionMsgListVo, MqExceptionMsgVo, MqExceptionMsg, String>
        implements IMqExceptionMsgService {
}
