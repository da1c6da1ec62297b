-- v_sys_user_extend_wallet: accounts with their wallet balance (SysUserExtendService.updateStatusAndUpdateUser)
CREATE OR REPLACE VIEW v_sys_user_extend_wallet AS
SELECT u.id, u.status, u.update_user, u.update_time, w.balance
FROM sys_user_extend u
LEFT JOIN user_wallet w ON w.id = u.id;
