-- play_maintenance: play maintenance windows per date region, game and play type; 'all' rows cover all (PlayMaintenanceService)
CREATE TABLE IF NOT EXISTS play_maintenance (
    id         SERIAL PRIMARY KEY,
    date_type  VARCHAR(16),
    game_type  VARCHAR(16),
    play_type  VARCHAR(32),
    playing    BOOLEAN,
    start_time TIMESTAMP,
    end_time   TIMESTAMP
);
