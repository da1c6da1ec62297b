-- sys_user_theme_relation: the theme each back-office user chose (SysUserThemeRelationService)
CREATE TABLE IF NOT EXISTS sys_user_theme_relation (
    id          SERIAL PRIMARY KEY,
    sys_user_id INTEGER,
    theme_id    INTEGER,
    pc_theme_id     INTEGER,
    mobile_theme_id INTEGER,
    create_date     TIMESTAMP,
    create_user_id  INTEGER,
    status          VARCHAR(8)
);
