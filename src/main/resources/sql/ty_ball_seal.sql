-- ty_ball_seal: ball-seal times per sport type (TyBallSealService; cached by CacheBase.getTyBallSealCache)
CREATE TABLE IF NOT EXISTS ty_ball_seal (
    id                 SERIAL PRIMARY KEY,
    type               INTEGER,
    seal_type          VARCHAR(8),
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
