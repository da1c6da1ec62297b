-- risk_ty_matches: matches under risk control and their risk rank (RiskTyMatchesService)
CREATE TABLE IF NOT EXISTS risk_ty_matches (
    id          SERIAL PRIMARY KEY,
    matches_id  INTEGER,
    onlykey     VARCHAR(255),
    risk_rank   VARCHAR(8),
    create_time TIMESTAMP
);
