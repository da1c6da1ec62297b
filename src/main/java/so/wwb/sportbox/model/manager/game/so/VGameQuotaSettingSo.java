package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.VGameQuotaSetting;

/**
 * Search object of play quotas (view).
 */
public class VGameQuotaSettingSo extends VGameQuotaSetting {

    private static final long serialVersionUID = 1L;
}
