-- large_instant_bet: large bets waiting for the back office's confirmation (LargeInstantBetService)
CREATE TABLE IF NOT EXISTS large_instant_bet (
    id             SERIAL PRIMARY KEY,
    bill_no        VARCHAR(64),
    account_id     INTEGER,
    account_name   VARCHAR(64),
    create_date    TIMESTAMP,
    bet_amount     NUMERIC(16, 2),
    limit_amount   NUMERIC(16, 2),
    site_id        INTEGER,
    agent_code     VARCHAR(32),
    merchant_code  VARCHAR(32),
    type           INTEGER,
    confirm_status INTEGER
);
