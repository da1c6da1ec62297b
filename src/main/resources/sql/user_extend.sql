-- user_extend: API transfer quota of a back-office account (id = its sys_user_extend id; UserExtendMapper.loadUserApiQuota)
CREATE TABLE IF NOT EXISTS user_extend (
    id                  INTEGER PRIMARY KEY,
    default_total_quota DOUBLE PRECISION,
    quota_ratio         DOUBLE PRECISION
);
