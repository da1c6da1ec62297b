-- api_action_param: request parameter rules of an action, interface_id = api_action.id (cache "API_ACTION_PARAM")
CREATE TABLE IF NOT EXISTS api_action_param (
    id             SERIAL PRIMARY KEY,
    interface_id   INTEGER,
    api_field_name VARCHAR(64),
    property_name  VARCHAR(128),
    default_value  VARCHAR(255),
    required       BOOLEAN,
    min_value      VARCHAR(32),
    max_value      VARCHAR(32),
    min_length     INTEGER,
    max_length     INTEGER,
    reg_exp        VARCHAR(255)
);
