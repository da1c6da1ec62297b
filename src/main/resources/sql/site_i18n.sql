-- site_i18n: a site's translated texts by module, type, key and locale (SiteI18nService)
CREATE TABLE IF NOT EXISTS site_i18n (
    id       SERIAL PRIMARY KEY,
    site_id  INTEGER,
    module   VARCHAR(32),
    type     VARCHAR(32),
    key      VARCHAR(64),
    locale   VARCHAR(16),
    value    TEXT,
    built_in BOOLEAN,
    remark   VARCHAR(128)
);
