-- site_operate_area: the areas a site operates in (SiteOperateAreaService)
CREATE TABLE IF NOT EXISTS site_operate_area (
    id        SERIAL PRIMARY KEY,
    site_id   INTEGER,
    code      VARCHAR(8),
    status    VARCHAR(4),
    open_time TIMESTAMP
);
