-- ty_matches_log: changes the risk back office made to matches (RiskTyMatchesService.InsertTyMatchesLog)
CREATE TABLE IF NOT EXISTS ty_matches_log (
    id            SERIAL PRIMARY KEY,
    matches_id    INTEGER,
    onlykey       VARCHAR(255),
    content       TEXT,
    operator_id   INTEGER,
    operator_name VARCHAR(64),
    create_time   TIMESTAMP
);
