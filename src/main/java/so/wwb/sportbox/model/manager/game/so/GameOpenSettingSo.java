package so.wwb.sportbox.model.manager.game.so;

import so.wwb.sportbox.model.manager.game.po.GameOpenSetting;

/**
 * Search object of open settings.
 */
public class GameOpenSettingSo extends GameOpenSetting {

    private static final long serialVersionUID = 1L;
}
