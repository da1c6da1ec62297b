-- v_sys_site_manage: the sites under management (SysUserExtendService.searchUsersAndSiteByKickout reads a user's site)
CREATE OR REPLACE VIEW v_sys_site_manage AS
SELECT s.id, s.sys_user_id
FROM sys_site s;
