-- bet_operation_log: operations on bets (settle, rebuild, cancel, confirm) and their operators (BetOperationLogService)
CREATE TABLE IF NOT EXISTS bet_operation_log (
    id             SERIAL PRIMARY KEY,
    bill_no        VARCHAR(64),
    parent_bill_no VARCHAR(64),
    site_id        INTEGER,
    merchant_code  VARCHAR(32),
    agent_code     VARCHAR(32),
    operator_id    INTEGER,
    operator_name  VARCHAR(64),
    operator_type  VARCHAR(32),
    reason         TEXT,
    score          VARCHAR(255),
    create_time    TIMESTAMP
);
