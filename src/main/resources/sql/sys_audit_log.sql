-- sys_audit_log: who did what, from which IP and when, in the back offices and player centre (AuditLogService, CustomSysAuditLogService)
CREATE TABLE IF NOT EXISTS sys_audit_log (
    id                 VARCHAR(36) PRIMARY KEY DEFAULT gen_random_uuid()::text,
    operator_id        INTEGER,
    operator           VARCHAR(64),
    operator_user_type VARCHAR(8),
    operate_type       VARCHAR(32),
    module_type        VARCHAR(32),
    operate_ip         BIGINT,
    operate_time       TIMESTAMP,
    entity_user_id     INTEGER
);
