-- user_wallet: a player's balance (id = the player's sys_user_extend id) and the day's API withdrawals
CREATE TABLE IF NOT EXISTS user_wallet (
    id                  INTEGER PRIMARY KEY,
    balance             DOUBLE PRECISION,
    today_total_balance DOUBLE PRECISION,
    statistics_date     TIMESTAMP
);
