package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;

/**
 * Search object of ball-seal settings.
 */
public class TyBallSealSo extends TyBallSeal {

    private static final long serialVersionUID = 1L;
}
