-- sys_datasource: the sites' datasources; the id is the site id, status 1 = normal (BetSettlementSendMsgService)
CREATE TABLE IF NOT EXISTS sys_datasource (
    id     INTEGER PRIMARY KEY,
    status VARCHAR(8)
);
-- the one site of a fresh install
INSERT INTO sys_datasource (id, status) VALUES (1, '1') ON CONFLICT (id) DO NOTHING;
