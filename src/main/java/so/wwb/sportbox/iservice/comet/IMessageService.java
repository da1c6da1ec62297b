package so.wwb.sportbox.iservice.comet;

import so.wwb.sportbox.model.manager.message.vo.Message;

/**
 * Pushes messages to back-office users (comet).
 */
public interface IMessageService {

    void sendToBossMsg(Message message);
}
