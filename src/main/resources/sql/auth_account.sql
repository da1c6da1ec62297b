-- auth_account: the partner API's player accounts with their API balance (AuthAccountService)
CREATE TABLE IF NOT EXISTS auth_account (
    id              SERIAL PRIMARY KEY,
    login_name      VARCHAR(64),
    login_pwd       VARCHAR(64),
    nick_name       VARCHAR(64),
    user_level      INTEGER,
    money           DOUBLE PRECISION,
    bet_money       DOUBLE PRECISION,
    award_money     DOUBLE PRECISION,
    login_num       INTEGER,
    collecttotal    DOUBLE PRECISION,
    register_domain VARCHAR(128),
    create_time     TIMESTAMP,
    create_user_id  INTEGER,
    use_status      VARCHAR(8),
    betting_status  VARCHAR(8),
    error_times     INTEGER,
    site_id         INTEGER,
    merchant_code   VARCHAR(32),
    agent_code      VARCHAR(32),
    currency        VARCHAR(16),
    -- a repeated name at the same merchant is register's "user exists" (duplicate key)
    UNIQUE (login_name, merchant_code)
);
