-- sys_param: system parameters of a module, per site (org.soul SysParam; SiteSysParamService, ParamTool)
CREATE TABLE IF NOT EXISTS sys_param (
    id            SERIAL PRIMARY KEY,
    module        VARCHAR(64),
    param_type    VARCHAR(64),
    param_code    VARCHAR(64),
    param_value   TEXT,
    default_value TEXT,
    remark        VARCHAR(255),
    order_num     INTEGER,
    active        BOOLEAN,
    site_id       INTEGER
);
-- the platform's settings (BossParamEnum, site 0) of a fresh install, each with its plain default
INSERT INTO sys_param (module, param_type, param_code, param_value, default_value, active, site_id)
SELECT 'boss', t, c, v, v, TRUE, 0 FROM (VALUES
    ('clearing', 'packet_size', '500'), ('clearing', 'archiving_time', '7'),
    ('clearing_game_time', 'zq', '24'), ('clearing_game_time', 'lm', '24'), ('clearing_game_time', 'wq', '24'),
    ('clearing_game_time', 'pq', '24'), ('clearing_game_time', 'bq', '24'), ('clearing_game_time', 'qt', '24'),
    ('clearing_game_time', 'ym', '24'), ('clearing_game_time', 'sk', '24'), ('clearing_game_time', 'pp', '24'),
    ('alarm_information', 'enabled', 'true'), ('alarm_information', 'frequency', '3'),
    ('noresult_time', 'zq', '120'), ('noresult_time', 'lm', '120'), ('noresult_time', 'wq', '120'),
    ('noresult_time', 'pq', '120'), ('noresult_time', 'bq', '120'), ('noresult_time', 'qt', '120'),
    ('noresult_time', 'ym', '120'), ('noresult_time', 'sk', '120'), ('noresult_time', 'pp', '120'),
    ('setting_odds_valid_time', 'today', '60'), ('setting_odds_valid_time', 'live', '60'), ('setting_odds_valid_time', 'future', '60'),
    ('setting_odds_wait_time', 'today', '3'), ('setting_odds_wait_time', 'live', '3'), ('setting_odds_wait_time', 'future', '3'),
    ('risk', 'max_rank', '5'), ('bet', 'large_amount', '10000'), ('live', 'confirm_time', '10'),
    ('gather', 'result_valid_time', '60'), ('gather', 'odds_valid_time', '60'), ('game', 'close_bet_today', '0'),
    ('domain_url', 'shareholder', 'shareholder.localhost'), ('domain_url', 'merchant', 'merchant.localhost'),
    ('company_setting', 'api_transfer_quota_switch', 'false')
) s (t, c, v)
WHERE NOT EXISTS (SELECT 1 FROM sys_param p WHERE p.param_type = s.t AND p.param_code = s.c);
