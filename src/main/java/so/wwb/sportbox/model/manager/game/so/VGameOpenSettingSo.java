package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.VGameOpenSetting;

/**
 * Search object of open settings (view).
 */
public class VGameOpenSettingSo extends VGameOpenSetting {

    private static final long serialVersionUID = 1L;
}
