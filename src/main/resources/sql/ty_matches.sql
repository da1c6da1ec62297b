-- ty_matches: matches from the odds feed, one row per feed row of an event (TyMatchesService, daq services)
CREATE TABLE IF NOT EXISTS ty_matches (
    id          SERIAL PRIMARY KEY,
    mat_code    INTEGER,
    type        INTEGER,
    onlykey     VARCHAR(255),
    league_id   INTEGER,
    league_name VARCHAR(255),
    hteam       VARCHAR(255),
    gteam       VARCHAR(255),
    mat_type    INTEGER,
    start_time  TIMESTAMP,
    live_status VARCHAR(16),
    result_id   INTEGER,
    result_type VARCHAR(16),
    is_balance  VARCHAR(8),
    archiving   VARCHAR(8),
    create_time TIMESTAMP
);
CREATE INDEX IF NOT EXISTS ty_matches_onlykey ON ty_matches (onlykey);
CREATE INDEX IF NOT EXISTS ty_matches_mat_code ON ty_matches (mat_code, type);
