-- pay_score_log: each pay score entry of a site, negative when unpaid (PayScoreService, PayScoreLogService)
CREATE TABLE IF NOT EXISTS pay_score_log (
    id         SERIAL PRIMARY KEY,
    site_id    INTEGER,
    score_id   INTEGER,
    pay_score  NUMERIC(16,2),
    is_pay     BOOLEAN,
    mode       VARCHAR(16),
    pay_date   TIMESTAMP
);
