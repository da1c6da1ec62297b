-- sys_resource: permissions of a subsystem (menus, functions, data rights such as "data:newBill")
CREATE TABLE IF NOT EXISTS sys_resource (
    id          SERIAL PRIMARY KEY,
    subsys_code VARCHAR(32),
    permission  VARCHAR(128),
    url         VARCHAR(256),
    privilege   BOOLEAN,
    status      BOOLEAN
);
-- the data rights that the code names (UserDataRightEnum)
INSERT INTO sys_resource (subsys_code, permission, privilege, status)
SELECT c, p, FALSE, TRUE FROM (VALUES ('boss', 'data:noResult'), ('boss', 'data:settlementAlarm'), ('agent', 'data:newBill')) s (c, p)
WHERE NOT EXISTS (SELECT 1 FROM sys_resource r WHERE r.subsys_code = s.c AND r.permission = s.p);
