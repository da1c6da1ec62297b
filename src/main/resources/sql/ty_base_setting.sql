-- ty_base_setting: each sport's base settings, keyed by its code in no ("30".."38") (TyBaseSettingService;
-- cached by CacheBase.getTyBaseSetting)
CREATE TABLE IF NOT EXISTS ty_base_setting (
    id                 SERIAL PRIMARY KEY,
    no                 VARCHAR(8),
    is_auto_settlement BOOLEAN,
    mix_min            INTEGER,
    mix_max            INTEGER
);
