-- ty_league: leagues per sport type and their risk rank (TyLeagueService, feed)
CREATE TABLE IF NOT EXISTS ty_league (
    id          SERIAL PRIMARY KEY,
    name        VARCHAR(255),
    type        INTEGER,
    risk_rank   VARCHAR(8),
    create_date TIMESTAMP
);
