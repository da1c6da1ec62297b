package so.wwb.sportbox.model.manager.game.vo;

import java.util.List;
import java.util.Map;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.GameGroup;
import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;
import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;
import so.wwb.sportbox.model.manager.game.so.GameGroupSo;
import so.wwb.sportbox.model.merchant.setting.po.GameCategory;

/**
 * A game group with the game categories offered for it, and its quotas or open settings (to save, or keyed by play).
 */
public class GameGroupVo extends BaseObjectVo<GameGroup, GameGroupSo> {

    private static final long serialVersionUID = 1L;

    private List<GameCategory> gameCategoryList;
    /** the quotas of a quota group, to save (persistGroup) */
    private GamePlayQuotaN[] gamePlayQuoten;
    /** the group's quotas keyed by gamePlayId */
    private Map<Object, GamePlayQuotaN> gamePlayQuotaNMap;
    /** the plays switched on in an open group, to save (persistGroupStatus) */
    private GameOpenSetting[] gameOpenSetting;
    /** the group's open settings keyed by gamePlayId */
    private Map<Object, GameOpenSetting> gameOpenSettingMap;

    public List<GameCategory> getGameCategoryList() { return gameCategoryList; }

    public void setGameCategoryList(List<GameCategory> gameCategoryList) { this.gameCategoryList = gameCategoryList; }

    public GamePlayQuotaN[] getGamePlayQuoten() { return gamePlayQuoten; }

    public void setGamePlayQuoten(GamePlayQuotaN[] gamePlayQuoten) { this.gamePlayQuoten = gamePlayQuoten; }

    public Map<Object, GamePlayQuotaN> getGamePlayQuotaNMap() { return gamePlayQuotaNMap; }

    public void setGamePlayQuotaNMap(Map<Object, GamePlayQuotaN> gamePlayQuotaNMap) { this.gamePlayQuotaNMap = gamePlayQuotaNMap; }

    public GameOpenSetting[] getGameOpenSetting() { return gameOpenSetting; }

    public void setGameOpenSetting(GameOpenSetting[] gameOpenSetting) { this.gameOpenSetting = gameOpenSetting; }

    public Map<Object, GameOpenSetting> getGameOpenSettingMap() { return gameOpenSettingMap; }

    public void setGameOpenSettingMap(Map<Object, GameOpenSetting> gameOpenSettingMap) { this.gameOpenSettingMap = gameOpenSettingMap; }
}
