-- pay_score: a site's pay score, live and demo totals paid in and used by bets (PayScoreService)
CREATE TABLE IF NOT EXISTS pay_score (
    id                SERIAL PRIMARY KEY,
    site_id           INTEGER,
    total_score       NUMERIC(16,2),
    use_score         NUMERIC(16,2),
    finally_pay_score NUMERIC(16,2),
    percent           NUMERIC(8,2),
    demo_total_score  NUMERIC(16,2),
    demo_use_score    NUMERIC(16,2),
    create_time       TIMESTAMP
);
