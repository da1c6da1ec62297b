/*
 * Pairs one GameCategory with a GameCategorySo search object through BaseObjectVo, adding nothing
 * else.
 */
package so.wwb.sportbox.model.merchant.setting.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.merchant.setting.po.GameCategory;
import so.wwb.sportbox.model.merchant.setting.so.GameCategorySo;

/**
 * A game category.
 */
public class GameCategoryVo extends BaseObjectVo<GameCategory, GameCategorySo> {

    private static final long serialVersionUID = 1L;
}
