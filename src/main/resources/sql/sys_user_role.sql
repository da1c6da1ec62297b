-- sys_user_role: the roles of a back-office user (SysRoleService, SysUserExtendService, data rights)
CREATE TABLE IF NOT EXISTS sys_user_role (
    id      SERIAL PRIMARY KEY,
    user_id INTEGER,
    role_id INTEGER
);
