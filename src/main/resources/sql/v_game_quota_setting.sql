-- v_game_quota_setting: each group's play quotas with the play's and its category's names (VGameQuotaSettingService)
CREATE OR REPLACE VIEW v_game_quota_setting AS
SELECT q.id, q.game_group_id, q.game_play_id, q.min_bet, q.max_bet, q.max_item_bet, q.max_award, c.cn_name, p.show_name
FROM game_play_quota_n q
LEFT JOIN game_play_n p ON p.id = q.game_play_id
LEFT JOIN game_category c ON c.id = p.game_category_id;
