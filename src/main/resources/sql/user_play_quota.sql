-- user_play_quota: a user's own quota per game play on a site (SysUserExtendGroupService, UserPlayQuotaService)
CREATE TABLE IF NOT EXISTS user_play_quota (
    id           SERIAL PRIMARY KEY,
    user_id      VARCHAR(32),
    site_id      INTEGER,
    game_play_id VARCHAR(32),
    min_bet      DOUBLE PRECISION DEFAULT 0, -- the back office sets no lower limit: 0
    max_bet      DOUBLE PRECISION,
    max_item_bet DOUBLE PRECISION,
    max_award    DOUBLE PRECISION,
    UNIQUE (user_id, site_id, game_play_id)
);
