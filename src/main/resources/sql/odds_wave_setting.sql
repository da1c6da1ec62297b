-- odds_wave_setting: odds-wave limits per game play (OddsWaveSettingService; cached by CacheBase.getOddsWaveSetting)
CREATE TABLE IF NOT EXISTS odds_wave_setting (
    id           SERIAL PRIMARY KEY,
    game_play_id INTEGER UNIQUE,
    odds         DOUBLE PRECISION,
    number       INTEGER,
    time         INTEGER,
    status       BOOLEAN
);
-- the wave time (30 s) of every play whose odds the feed reads (early/today 3s1xxxx, live 3s2xxxx; the daq services),
-- the bet's wave check off
INSERT INTO odds_wave_setting (game_play_id, time, status)
SELECT s * 100000 + r * 10000 + p, 30, FALSE
FROM (VALUES (30, ARRAY[11, 12, 13, 14, 21, 22, 23]), (31, ARRAY[10, 20, 40, 50]), (32, ARRAY[10, 20, 30, 40, 50]),
    (33, ARRAY[10, 20, 30, 40, 50]), (34, ARRAY[10, 20, 30, 40, 50, 60, 70]), (35, ARRAY[10, 20, 30, 40]),
    (36, ARRAY[10, 20, 30, 40]), (37, ARRAY[10, 20, 30, 40]), (38, ARRAY[10, 20, 30, 40])) v (s, plays),
    unnest(plays) p, (VALUES (1), (2)) g (r)
ON CONFLICT (game_play_id) DO NOTHING;
