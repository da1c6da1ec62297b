-- v_site_master_manage: each site with its code and master (owner) user (VSiteMasterManageService)
CREATE OR REPLACE VIEW v_site_master_manage AS
SELECT s.id, s.code, s.sys_user_id
FROM sys_site s;
