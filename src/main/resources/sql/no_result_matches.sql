-- no_result_matches: matches whose result did not come in time (NoResultService, NoResultMatchesService)
CREATE TABLE IF NOT EXISTS no_result_matches (
    id          SERIAL PRIMARY KEY,
    matches_id  INTEGER,
    onlykey     VARCHAR(255),
    league_name VARCHAR(255),
    hteam       VARCHAR(255),
    gteam       VARCHAR(255),
    start_time  TIMESTAMP,
    status      BOOLEAN,
    create_time TIMESTAMP
);
