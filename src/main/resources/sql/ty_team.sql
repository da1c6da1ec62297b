-- ty_team: teams per sport type and their risk rank (TyTeamService, feed)
CREATE TABLE IF NOT EXISTS ty_team (
    id          SERIAL PRIMARY KEY,
    name        VARCHAR(255),
    type        INTEGER,
    risk_rank   VARCHAR(8),
    create_time TIMESTAMP
);
