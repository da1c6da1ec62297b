-- v_sys_user_resource: each account's resources through its roles (SysUserExtendService.findPermissions / findPermissionMapping)
CREATE OR REPLACE VIEW v_sys_user_resource AS
SELECT r.id, u.username, u.subsys_code, u.site_id, r.permission, r.url AS resource_url, r.privilege, r.status
FROM sys_user_extend u
JOIN sys_user_role ur ON ur.user_id = u.id
JOIN sys_role_resource rr ON rr.role_id = ur.role_id
JOIN sys_resource r ON r.id = rr.resource_id;
