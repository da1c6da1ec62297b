-- settlement_exception_bet_msg: bets that failed in a settlement run (SettlementExceptionBetMsgService, settling services)
CREATE TABLE IF NOT EXISTS settlement_exception_bet_msg (
    id             SERIAL PRIMARY KEY,
    bet_id         INTEGER,
    bill_no        VARCHAR(64),
    parent_bill_no VARCHAR(64),
    account_id     INTEGER,
    account_name   VARCHAR(255),
    game_play_id   VARCHAR(32),
    site_id        INTEGER,
    matche_id      INTEGER,
    agent_code     VARCHAR(64),
    merchant_code  VARCHAR(64),
    exception_msg  TEXT,
    group_seq_num  BIGINT,
    create_date    TIMESTAMP
);
