-- v_game_open_setting: each group's open settings with the play's region, category and the sort numbers
-- (VGameOpenSettingService)
CREATE OR REPLACE VIEW v_game_open_setting AS
SELECT s.id, s.game_group_id, s.game_play_id, p.game_region_id, p.game_category_id AS category,
       c.no AS category_sort_no, p.sort_no AS play_sort_no
FROM game_open_setting s
JOIN game_play_n p ON p.id = s.game_play_id
LEFT JOIN game_category c ON c.id = p.game_category_id;
