-- ip_db: IP ranges (IpTool numbers) and where they are (IpDbService)
CREATE TABLE IF NOT EXISTS ip_db (
    id       BIGSERIAL PRIMARY KEY,
    ip_start BIGINT,
    ip_end   BIGINT,
    country  VARCHAR(64),
    province VARCHAR(64),
    city     VARCHAR(64),
    is_amend BOOLEAN
);
