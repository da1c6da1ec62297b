-- v_game_play_n: the plays with their category's name (VGamePlayNService)
CREATE OR REPLACE VIEW v_game_play_n AS
SELECT p.id, p.game_category_id, p.show_name, p.sort_no, c.cn_name
FROM game_play_n p
LEFT JOIN game_category c ON c.id = p.game_category_id;
