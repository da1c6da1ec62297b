/*
 * Uses every MqExceptionMsg field as a search filter, adding nothing.
 */
package so.wwb.sportbox.model.manager.mq.so;

import org.soul.model.mq.po.MqExceptionMsg;

public class MqExceptionMsgSo extends MqExceptionMsg {

    private static final long serialVersionUID = 1L;
}
