-- auth_transaction: players' money transactions (SysUserExtendService.transaction; the API's CHECK reads them)
CREATE TABLE IF NOT EXISTS auth_transaction (
    id               SERIAL PRIMARY KEY,
    merchant_id      INTEGER,
    user_id          INTEGER,
    user_name        VARCHAR(64),
    -- a bet's number for the bet and its settlement postings (AuthAccountService.updateMoney)
    transaction_no   VARCHAR(64),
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
    from_domain      VARCHAR(128),
    from_theme_name  VARCHAR(64),
    remark           VARCHAR(255),
    seq_num          BIGINT
);
-- a repeated transfer number is the API's "transaction exists" (duplicate key); bets' postings share their bill number
CREATE UNIQUE INDEX IF NOT EXISTS auth_transaction_transfer_no ON auth_transaction (transaction_no)
    WHERE trade_type IN ('transfer_into', 'transfer_out');
CREATE SEQUENCE IF NOT EXISTS auth_transaction_seq_num;
