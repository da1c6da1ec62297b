package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.GameGroup;

/**
 * Search object of game groups.
 */
public class GameGroupSo extends GameGroup {

    private static final long serialVersionUID = 1L;
}
