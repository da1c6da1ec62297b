-- defense_record: success and failure counts of a guarded operation per IP and operator, and the IP's disposal (DefenseRecordService)
CREATE TABLE IF NOT EXISTS defense_record (
    id             BIGSERIAL PRIMARY KEY,
    code           VARCHAR(64),
    ip             BIGINT,
    operator_id    INTEGER,
    success_count  INTEGER NOT NULL DEFAULT 0,
    error_count    INTEGER NOT NULL DEFAULT 0,
    dispose_code   VARCHAR(32)
);
