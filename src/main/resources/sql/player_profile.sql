-- player_profile: one day of a player's bets, with its agent, merchant and shareholder codes (PlayerProfileService)
CREATE TABLE IF NOT EXISTS player_profile (
    id               SERIAL PRIMARY KEY,
    static_date      DATE,
    user_id          INTEGER,
    username         VARCHAR(64),
    agent_code       VARCHAR(32),
    merchant_code    VARCHAR(32),
    shareholder_code VARCHAR(32),
    bet_count        INTEGER,
    bet_amount       NUMERIC(16,2),
    profit_amount    NUMERIC(16,2)
);
