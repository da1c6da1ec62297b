// Stand-in for the in-house framework's MQ exception record (table mq_exception_msg): a message whose consumer failed.
package org.soul.model.mq.po;

import java.util.Date;

import org.soul.commons.support.IEntity;

public class MqExceptionMsg implements IEntity<String> {

    private static final long serialVersionUID = 1L;

    private String id;
    private String consumer;
    private String message;
    private String exceptionMsg;
    private Date createTime;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getConsumer() { return consumer; }

    public void setConsumer(String consumer) { this.consumer = consumer; }

    public String getMessage() { return message; }

    public void setMessage(String message) { this.message = message; }

    public String getExceptionMsg() { return exceptionMsg; }

    public void setExceptionMsg(String exceptionMsg) { this.exceptionMsg = exceptionMsg; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
