-- api: partner APIs; ext_json holds extra settings such as {"time-range": 10} (ApiService, cache "API")
CREATE TABLE IF NOT EXISTS api (
    id       SERIAL PRIMARY KEY,
    ext_json TEXT
);
