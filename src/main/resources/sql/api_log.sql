-- api_log: partner API call records (ApiLogService)
CREATE TABLE IF NOT EXISTS api_log (
    id          SERIAL PRIMARY KEY,
    action      VARCHAR(64),
    request     TEXT,
    response    TEXT,
    create_time TIMESTAMP
);
