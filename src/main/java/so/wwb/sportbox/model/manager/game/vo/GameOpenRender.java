package so.wwb.sportbox.model.manager.game.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import so.wwb.sportbox.model.enums.game.GameRegionEnum;
import so.wwb.sportbox.model.manager.game.po.VGameOpenSetting;

/**
 * The open settings of one region of a group: each category's settings in play order (openMap, keyed by category),
 * and one setting per category in category order (categoryList).
 */
public class GameOpenRender implements Serializable {

    private static final long serialVersionUID = 1L;

    private GameRegionEnum gameRegionEnum;
    private Map<String, List<VGameOpenSetting>> openMap = new HashMap<>();
    private List<VGameOpenSetting> categoryList = new ArrayList<>();

    public GameRegionEnum getGameRegionEnum() { return gameRegionEnum; }

    public void setGameRegionEnum(GameRegionEnum gameRegionEnum) { this.gameRegionEnum = gameRegionEnum; }

    public Map<String, List<VGameOpenSetting>> getOpenMap() { return openMap; }

    public void setOpenMap(Map<String, List<VGameOpenSetting>> openMap) { this.openMap = openMap; }

    public List<VGameOpenSetting> getCategoryList() { return categoryList; }

    public void setCategoryList(List<VGameOpenSetting> categoryList) { this.categoryList = categoryList; }
}
