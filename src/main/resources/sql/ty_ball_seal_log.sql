-- ty_ball_seal_log: one row per saved ball-seal setting (TyBallSealService.updateTyBallSeal, TyBallSealLogService)
CREATE TABLE IF NOT EXISTS ty_ball_seal_log (
    id                 SERIAL PRIMARY KEY,
    type               INTEGER,
    seal_type          VARCHAR(8),
    operator_id        INTEGER,
    operator_name      VARCHAR(64),
    site_id            INTEGER,
    create_time        TIMESTAMP,
    full_seal_time     INTEGER,
    half_seal_time     INTEGER,
    s1_time            INTEGER,
    s2_time            INTEGER,
    s3_time            INTEGER,
    s4_time            INTEGER,
    s5_time            INTEGER,
    full_seal_overtime INTEGER,
    half_seal_overtime INTEGER
);
