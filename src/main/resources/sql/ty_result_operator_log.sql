-- ty_result_operator_log: operations (add, update, audit) on match results (TyResultOperatorLogService)
CREATE TABLE IF NOT EXISTS ty_result_operator_log (
    id             SERIAL PRIMARY KEY,
    result_id      INTEGER,
    mat_id         INTEGER,
    onlykey        VARCHAR(255),
    type           INTEGER,
    code           VARCHAR(32),
    code_type      VARCHAR(16),
    result_type    VARCHAR(16),
    full_h         VARCHAR(16),
    full_g         VARCHAR(16),
    hu_h           VARCHAR(16),
    hu_g           VARCHAR(16),
    audit_status   VARCHAR(8),
    operation_type VARCHAR(8),
    site_id        INTEGER,
    operator_id    INTEGER,
    operator_name  VARCHAR(64),
    create_time    TIMESTAMP
);
