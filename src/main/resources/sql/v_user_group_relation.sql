-- v_user_group_relation: the users' links to existing game groups (VUserGroupRelationService; cached by
-- CacheBase.getSysUserGameGroupRelation under "groupType,sysUserId")
CREATE OR REPLACE VIEW v_user_group_relation AS
SELECT r.id, r.sys_user_id, r.group_id, r.group_type
FROM sys_user_game_relation r
JOIN game_group g ON g.id = r.group_id;
