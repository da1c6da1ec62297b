-- sys_role: back-office roles of a subsystem (SysRoleService)
CREATE TABLE IF NOT EXISTS sys_role (
    id          SERIAL PRIMARY KEY,
    name        VARCHAR(64),
    subsys_code VARCHAR(32)
);
