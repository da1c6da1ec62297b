-- monthly_profile: one month's statistics of a user (code) under its owner (MonthlyProfileService)
CREATE TABLE IF NOT EXISTS monthly_profile (
    id           SERIAL PRIMARY KEY,
    code         VARCHAR(32),
    owner_code   VARCHAR(32),
    static_year  INTEGER,
    static_month INTEGER
);
