-- game_play_quota_n: the limits of each play in a quota group (GameGroupService, GamePlayQuotaNService)
CREATE TABLE IF NOT EXISTS game_play_quota_n (
    id            SERIAL PRIMARY KEY,
    game_group_id INTEGER,
    game_play_id  VARCHAR(32),
    min_bet       DOUBLE PRECISION DEFAULT 0, -- the back office sets no lower limit: 0
    max_bet       DOUBLE PRECISION,
    max_item_bet  DOUBLE PRECISION,
    max_award     DOUBLE PRECISION,
    UNIQUE (game_group_id, game_play_id)
);
