-- sys_domain_check: review records of domain submissions (SysDomainService)
CREATE TABLE IF NOT EXISTS sys_domain_check (
    id            SERIAL PRIMARY KEY,
    sys_domain_id INTEGER,
    code          VARCHAR(32),
    domain        VARCHAR(255),
    content_type  VARCHAR(16),
    check_status  VARCHAR(16),
    publish_time  TIMESTAMP
);
