package so.wwb.sportbox.model.manager.game.vo;

import java.util.List;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.so.GameGroupSo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

/**
 * A game group with the game categories offered for it.
 */
public class GameGroupVo extends BaseObjectVo<GameGroup, GameGroupSo> {

    private static final long serialVersionUID = 1L;

    private List<GameCategory> gameCategoryList;

    public List<GameCategory> getGameCategoryList() { return gameCategoryList; }

    public void setGameCategoryList(List<GameCategory> gameCategoryList) { this.gameCategoryList = gameCategoryList; }
}
