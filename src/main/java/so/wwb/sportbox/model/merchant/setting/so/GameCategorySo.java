package so.wwb.sportbox.model.merchant.setting.so;

import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

/**
 * Search object of game categories.
 */
public class GameCategorySo extends GameCategory {

    private static final long serialVersionUID = 1L;
}
