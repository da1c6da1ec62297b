-- ip_db_amend: corrections of the IP database for single addresses (IpDbAmendService, IpDbService.amendToDb)
CREATE TABLE IF NOT EXISTS ip_db_amend (
    id       BIGSERIAL PRIMARY KEY,
    ip       BIGINT,
    country  VARCHAR(64),
    province VARCHAR(64),
    city     VARCHAR(64)
);
