-- system_announcement: system announcements of a site, such as maintenance messages (SysSiteService.getMaintainMessage)
CREATE TABLE IF NOT EXISTS system_announcement (
    id                   SERIAL PRIMARY KEY,
    site_id              INTEGER,
    announcement_type    VARCHAR(32),
    announcement_subtype VARCHAR(32),
    operate_time         TIMESTAMP
);
