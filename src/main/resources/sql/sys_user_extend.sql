-- sys_user_extend: back-office and player accounts (SysUserExtendService; owner_id read by UserDataRightMapper)
CREATE TABLE IF NOT EXISTS sys_user_extend (
    id       SERIAL PRIMARY KEY,
    owner_id INTEGER,
    owner_code  VARCHAR(64),
    code        VARCHAR(64),
    site_id     INTEGER,
    user_type   VARCHAR(8),
    create_time TIMESTAMP,
    parent_ids  VARCHAR(256)
);
