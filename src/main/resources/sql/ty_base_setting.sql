-- ty_base_setting: each sport's base settings, keyed by its code in no ("30".."38") (TyBaseSettingService;
-- cached by CacheBase.getTyBaseSetting)
CREATE TABLE IF NOT EXISTS ty_base_setting (
    id                 SERIAL PRIMARY KEY,
    no                 VARCHAR(8),
    is_auto_settlement BOOLEAN,
    mix_min            INTEGER,
    mix_max            INTEGER
);
-- each sport's settings of a fresh install: results settle automatically, parlays of 2 to 10 matches
INSERT INTO ty_base_setting (no, is_auto_settlement, mix_min, mix_max)
SELECT no, TRUE, 2, 10 FROM (VALUES ('30'), ('31'), ('32'), ('33'), ('34'), ('35'), ('36'), ('37'), ('38')) s (no)
WHERE NOT EXISTS (SELECT 1 FROM ty_base_setting b WHERE b.no = s.no);
