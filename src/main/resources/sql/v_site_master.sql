-- v_site_master: each site with its master (owner) user (VSiteMasterService)
CREATE OR REPLACE VIEW v_site_master AS
SELECT s.id, s.id AS siteid, s.parent_id, s.sys_user_id
FROM sys_site s;
