-- sys_user: the framework's user rows (SysSiteService.updatePlayerLanguage)
CREATE TABLE IF NOT EXISTS sys_user (
    id             SERIAL PRIMARY KEY,
    default_locale VARCHAR(16),
    username        VARCHAR(64),
    subsys_code     VARCHAR(32),
    site_id         INTEGER,
    owner_id        INTEGER,
    status          VARCHAR(8),
    freeze_end_time TIMESTAMP,
    freeze_content  VARCHAR(256)
);
