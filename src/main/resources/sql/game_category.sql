-- game_category: the game categories (sports) of the catalog (GameCategoryMapper)
CREATE TABLE IF NOT EXISTS game_category (
    id VARCHAR(16) PRIMARY KEY,
    no INTEGER
);
