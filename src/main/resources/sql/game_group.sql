-- game_group: quota groups (type "1"), open groups (type "2") and the platform's quota group (type "0", id 0, the
-- group that CacheBase.getGameQuotaSetting(0) reads) (GameGroupService)
CREATE TABLE IF NOT EXISTS game_group (
    id                SERIAL PRIMARY KEY,
    name              VARCHAR(64),
    group_type        VARCHAR(8),
    status            VARCHAR(8),
    remarks           VARCHAR(255),
    platform_category VARCHAR(8),
    group_level       INTEGER,
    is_default        BOOLEAN,
    owner_id          INTEGER,
    create_date       TIMESTAMP,
    create_user_id    INTEGER,
    update_date       TIMESTAMP,
    update_user_id    INTEGER
);
INSERT INTO game_group (id, name, group_type, status, remarks, platform_category, group_level, is_default)
VALUES (0, '平台配额', '0', '1', '平台配额', '1', 0, FALSE)
ON CONFLICT (id) DO NOTHING;
