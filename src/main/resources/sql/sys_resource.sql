-- sys_resource: permissions of a subsystem (menus, functions, data rights such as "data:newBill")
CREATE TABLE IF NOT EXISTS sys_resource (
    id          SERIAL PRIMARY KEY,
    subsys_code VARCHAR(32),
    permission  VARCHAR(128),
    url         VARCHAR(256),
    privilege   BOOLEAN,
    status      BOOLEAN
);
