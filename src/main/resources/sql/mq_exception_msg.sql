-- mq_exception_msg: MQ messages whose consumer failed (MqExceptionMsgService, MQ stand-in)
CREATE TABLE IF NOT EXISTS mq_exception_msg (
    id            VARCHAR(64) PRIMARY KEY,
    consumer      VARCHAR(255),
    message       TEXT,
    exception_msg TEXT,
    create_time   TIMESTAMP
);
