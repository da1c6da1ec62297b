package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.GameRisk;

/**
 * Search object of game risk settings.
 */
public class GameRiskSo extends GameRisk {

    private static final long serialVersionUID = 1L;
}
