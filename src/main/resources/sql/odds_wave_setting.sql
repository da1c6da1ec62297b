-- odds_wave_setting: odds-wave limits per game play (OddsWaveSettingService; cached by CacheBase.getOddsWaveSetting)
CREATE TABLE IF NOT EXISTS odds_wave_setting (
    id           SERIAL PRIMARY KEY,
    game_play_id INTEGER UNIQUE,
    odds         DOUBLE PRECISION,
    number       INTEGER,
    time         INTEGER,
    status       BOOLEAN
);
