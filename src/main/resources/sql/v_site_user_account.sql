-- v_site_user_account: the accounts of each site (VSiteUserAccountService)
CREATE OR REPLACE VIEW v_site_user_account AS
SELECT u.id, u.site_id, u.code, u.user_type, u.create_time
FROM sys_user_extend u;
