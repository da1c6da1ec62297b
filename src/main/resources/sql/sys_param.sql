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
