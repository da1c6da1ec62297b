/*
 * Search criteria for pay score entries; adds no fields beyond those of PayScoreLog.
 */
package so.wwb.sportbox.model.game.so;

import so.wwb.sportbox.model.game.po.PayScoreLog;

public class PayScoreLogSo extends PayScoreLog {

    private static final long serialVersionUID = 1L;
}
