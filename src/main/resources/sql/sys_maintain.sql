-- sys_maintain: a site's maintenance records, one per maintenance type (SysMaintainService; site 0 = platform)
CREATE TABLE IF NOT EXISTS sys_maintain (
    id                    SERIAL PRIMARY KEY,
    site_id               INTEGER,
    maintain_type         VARCHAR(8),
    status                VARCHAR(8),
    announcement_id       INTEGER,
    maintain_start_time   TIMESTAMP,
    maintain_end_time     TIMESTAMP,
    maintain_reason       TEXT,
    maintain_operate_id   INTEGER,
    maintain_operate_time TIMESTAMP
);
