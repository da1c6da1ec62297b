-- game_play_n: the plays of each game category, with their region and order (GamePlayNService)
CREATE TABLE IF NOT EXISTS game_play_n (
    id               VARCHAR(32) PRIMARY KEY,
    game_category_id VARCHAR(16),
    game_region_id   VARCHAR(8),
    show_name        VARCHAR(64),
    sort_no          INTEGER,
    create_date      TIMESTAMP
);
