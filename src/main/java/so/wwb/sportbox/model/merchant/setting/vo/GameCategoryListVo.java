/*
 * Ties GameCategory rows, GameCategorySo criteria and an AbstractQuery into the BaseListVo list
 * container, with no fields of its own.
 */
package so.wwb.sportbox.model.merchant.setting.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.setting.po.GameCategory;
import so.wwb.sportbox.model.merchant.setting.so.GameCategorySo;

/**
 * A page of game categories.
 */
public class GameCategoryListVo extends BaseListVo<GameCategory, GameCategorySo, AbstractQuery<GameCategorySo>> {

    private static final long serialVersionUID = 1L;
}
