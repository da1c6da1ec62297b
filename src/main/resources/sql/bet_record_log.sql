-- bet_record_log: log lines on bets (for example the cancel of a pending live bet)
CREATE TABLE IF NOT EXISTS bet_record_log (
    id            SERIAL PRIMARY KEY,
    bet_bill_no   VARCHAR(64),
    bet_status    INTEGER,
    result_amount BIGINT,
    valid_amount  BIGINT,
    remark        VARCHAR(512),
    create_date   TIMESTAMP
);
