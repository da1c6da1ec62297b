/*
 * Extends BaseObjectVo over GameRisk with three ways to hold several rows at once: an array, a map
 * and a list. Each is a plain field with no defaults, so every one is null until a caller sets it.
 */
package so.wwb.sportbox.model.manager.game.vo;

import java.util.List;
import java.util.Map;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.game.po.GameRisk;
import so.wwb.sportbox.model.manager.game.so.GameRiskSo;

/**
 * Game risk rows: the batch to update, or every row keyed by id with the play classifications.
 */
public class GameRiskVo extends BaseObjectVo<GameRisk, GameRiskSo> {

    private static final long serialVersionUID = 1L;

    private GameRisk[] gameRisks;
    /**
     * Keyed by Object, so a lookup has to use the same key type the map was filled with; for
     * example, an Integer 5 and a Long 5 are different keys.
     */
    private Map<Object, GameRisk> gameRiskMap;
    private List<GameRisk> gameRiskList;

    public GameRisk[] getGameRisks() { return gameRisks; }

    public void setGameRisks(GameRisk[] gameRisks) { this.gameRisks = gameRisks; }

    public Map<Object, GameRisk> getGameRiskMap() { return gameRiskMap; }

    public void setGameRiskMap(Map<Object, GameRisk> gameRiskMap) { this.gameRiskMap = gameRiskMap; }

    public List<GameRisk> getGameRiskList() { return gameRiskList; }

    public void setGameRiskList(List<GameRisk> gameRiskList) { this.gameRiskList = gameRiskList; }
}
