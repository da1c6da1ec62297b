-- notice_contact_way: users' contact ways, e.g. the e-mail of a back-office account (SysUserExtendService)
CREATE TABLE IF NOT EXISTS notice_contact_way (
    id            SERIAL PRIMARY KEY,
    user_id       INTEGER,
    contact_type  VARCHAR(16),
    contact_value VARCHAR(128),
    status        VARCHAR(8)
);
