-- sys_theme: back-office themes (SysThemeService)
CREATE TABLE IF NOT EXISTS sys_theme (
    id   SERIAL PRIMARY KEY,
    code VARCHAR(32),
    name VARCHAR(64)
);
