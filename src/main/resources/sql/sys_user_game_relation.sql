-- sys_user_game_relation: the game group of each type that a back-office user is linked to, one a type
-- (SysUserGameRelationService)
CREATE TABLE IF NOT EXISTS sys_user_game_relation (
    id             SERIAL PRIMARY KEY,
    sys_user_id    INTEGER,
    group_id       INTEGER,
    group_type     VARCHAR(8),
    status         VARCHAR(8),
    create_date    TIMESTAMP,
    create_user_id INTEGER,
    update_date    TIMESTAMP,
    update_user_id INTEGER,
    UNIQUE (sys_user_id, group_type)
);
