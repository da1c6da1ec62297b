-- game_open_setting: the plays switched on in each open group (GameGroupService, GameOpenSettingService)
CREATE TABLE IF NOT EXISTS game_open_setting (
    id            SERIAL PRIMARY KEY,
    game_group_id INTEGER,
    game_play_id  VARCHAR(32),
    UNIQUE (game_group_id, game_play_id)
);
