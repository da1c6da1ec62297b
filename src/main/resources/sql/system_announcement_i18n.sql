-- system_announcement_i18n: the text of a system announcement per locale (SysSiteService.getMaintainMessage)
CREATE TABLE IF NOT EXISTS system_announcement_i18n (
    id                     SERIAL PRIMARY KEY,
    system_announcement_id INTEGER,
    local                  VARCHAR(16),
    content                TEXT
);
