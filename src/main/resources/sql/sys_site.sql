-- sys_site: the sites, their owner, parent (0 = top level) and settings (SysSiteService)
CREATE TABLE IF NOT EXISTS sys_site (
    id                  SERIAL PRIMARY KEY,
    code                VARCHAR(32),
    parent_id           INTEGER,
    sys_user_id         INTEGER,
    status              VARCHAR(8),
    main_language       VARCHAR(16),
    servers             VARCHAR(255),
    max_profit          NUMERIC(20, 2),
    import_players_time TIMESTAMP,
    is_buildin          BOOLEAN,
    opening_time        TIMESTAMP,
    logo_path           VARCHAR(255),
    platform_category   VARCHAR(8),
    mode                VARCHAR(8)
);
