package so.wwb.sportbox.service.comet;

import org.soul.commons.data.json.JsonTool;
import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.iservice.comet.IMessageService;
import so.wwb.sportbox.model.manager.message.vo.Message;

/**
 * Comet push. The push server is a host outside this program: each message is logged with its receivers.
 */
public class MessageService implements IMessageService {

    private static final Log LOG = LogFactory.getLog(MessageService.class);

    @Override
    public void sendToBossMsg(Message message) {
        LOG.info("comet push [{0}] to site {1}, user types {2}, users {3}: {4}", message.getSubscribeType(),
                message.getSiteId(), message.getUserTypes(), message.getUserIdList(), JsonTool.toJson(message.getMsgBody()));
    }
}
