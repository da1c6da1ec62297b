-- site_language: the languages a site offers; status "1" = in use (SiteLanguageService, SiteOperateAreaService)
CREATE TABLE IF NOT EXISTS site_language (
    id        SERIAL PRIMARY KEY,
    site_id   INTEGER,
    language  VARCHAR(16),
    status    VARCHAR(4),
    logo      VARCHAR(256),
    open_time TIMESTAMP,
    is_close  BOOLEAN DEFAULT TRUE
);
