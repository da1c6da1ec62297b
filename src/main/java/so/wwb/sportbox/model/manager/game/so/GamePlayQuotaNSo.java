package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.GamePlayQuotaN;

/**
 * Search object of play quotas.
 */
public class GamePlayQuotaNSo extends GamePlayQuotaN {

    private static final long serialVersionUID = 1L;
}
