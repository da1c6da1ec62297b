-- v_user_game_group_relation: the game groups that owners offer their users (VUserGameGroupRelationService,
-- SysUserExtendService)
CREATE OR REPLACE VIEW v_user_game_group_relation AS
SELECT g.id, g.name, g.group_type, g.status, g.owner_id, g.create_user_id
FROM game_group g;
