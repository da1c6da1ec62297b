-- remark: back-office remarks on players and other entities (RemarkService)
CREATE TABLE IF NOT EXISTS remark (
    id             SERIAL PRIMARY KEY,
    model          VARCHAR(32),
    remark_type    VARCHAR(32),
    entity_id      INTEGER,
    entity_user_id INTEGER,
    remark_content TEXT,
    operator_id    INTEGER,
    operator       VARCHAR(64)
);
