-- auth_transaction: players' money transactions (SysUserExtendService.transaction; the API's CHECK reads them)
CREATE TABLE IF NOT EXISTS auth_transaction (
    id               SERIAL PRIMARY KEY,
    merchant_id      INTEGER,
    user_id          INTEGER,
    user_name        VARCHAR(64),
    -- a repeated number is the API's "transaction exists" (duplicate key)
    transaction_no   VARCHAR(64) UNIQUE,
    amount           DOUBLE PRECISION,
    transaction_date TIMESTAMP,
    before_balance   DOUBLE PRECISION,
    after_balance    DOUBLE PRECISION,
    trade_type       VARCHAR(32),
    trade_desc       VARCHAR(64),
    status           VARCHAR(16),
    terminal         VARCHAR(16),
    merchant_code    VARCHAR(32),
    agent_code       VARCHAR(32),
    from_domain      VARCHAR(128)
);
