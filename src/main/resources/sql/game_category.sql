-- game_category: the game categories (sports) of the catalog (GameCategoryMapper, GameCategoryService)
CREATE TABLE IF NOT EXISTS game_category (
    id VARCHAR(16) PRIMARY KEY,
    no INTEGER,
    cn_name VARCHAR(64)
);
