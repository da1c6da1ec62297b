-- site_confine_ip: IP ranges (IpTool numbers) confined for a site (SiteConfineIpService)
CREATE TABLE IF NOT EXISTS site_confine_ip (
    id       SERIAL PRIMARY KEY,
    site_id  INTEGER,
    start_ip BIGINT,
    end_ip   BIGINT
);
