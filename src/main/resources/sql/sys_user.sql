-- sys_user: the framework's user rows (SysSiteService.updatePlayerLanguage)
CREATE TABLE IF NOT EXISTS sys_user (
    id             SERIAL PRIMARY KEY,
    default_locale VARCHAR(16)
);
