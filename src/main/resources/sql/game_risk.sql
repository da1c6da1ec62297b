-- game_risk: the odds setting of each play classification of a game (GameRiskService)
CREATE TABLE IF NOT EXISTS game_risk (
    id               SERIAL PRIMARY KEY,
    game_name        VARCHAR(64),
    play_classify    VARCHAR(64),
    odds_setting     VARCHAR(255),
    update_date      TIMESTAMP,
    update_user_name VARCHAR(64)
);
