-- sys_role_resource: resources (permissions) granted to a role (SysRoleService, data rights)
CREATE TABLE IF NOT EXISTS sys_role_resource (
    id          SERIAL PRIMARY KEY,
    role_id     INTEGER,
    resource_id INTEGER
);
