-- sys_user_theme_relation: the theme each back-office user chose (SysUserThemeRelationService)
CREATE TABLE IF NOT EXISTS sys_user_theme_relation (
    id          SERIAL PRIMARY KEY,
    sys_user_id INTEGER,
    theme_id    INTEGER
);
