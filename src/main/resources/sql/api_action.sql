-- api_action: actions of a partner API provider (ApiActionService, cache "API_ACTION")
CREATE TABLE IF NOT EXISTS api_action (
    id           SERIAL PRIMARY KEY,
    provider_id  INTEGER,
    local_action VARCHAR(64)
);
