-- site_scheme_change: a site's scheme changes, each in force from change_time (SiteSchemeChangeService)
CREATE TABLE IF NOT EXISTS site_scheme_change (
    id          SERIAL PRIMARY KEY,
    site_id     INTEGER,
    scheme_id   INTEGER,
    change_time TIMESTAMP
);
