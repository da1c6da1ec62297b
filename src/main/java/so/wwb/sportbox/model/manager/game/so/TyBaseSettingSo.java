package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.TyBaseSetting;

/**
 * Search object of sport base settings.
 */
public class TyBaseSettingSo extends TyBaseSetting {

    private static final long serialVersionUID = 1L;
}
