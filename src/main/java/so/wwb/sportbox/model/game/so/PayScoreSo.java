/*
 * Search criteria for pay scores; adds no fields beyond those of PayScore.
 */
package so.wwb.sportbox.model.game.so;

import so.wwb.sportbox.model.game.po.PayScore;

public class PayScoreSo extends PayScore {

    private static final long serialVersionUID = 1L;
}
