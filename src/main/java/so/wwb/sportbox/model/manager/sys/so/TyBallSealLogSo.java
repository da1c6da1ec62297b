package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.TyBallSealLog;

/**
 * Search object of ball-seal logs.
 */
public class TyBallSealLogSo extends TyBallSealLog {

    private static final long serialVersionUID = 1L;
}
