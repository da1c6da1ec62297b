package so.wwb.sportbox.model.manager.sys.so;

import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;

/**
 * Search object of odds-wave settings.
 */
public class OddsWaveSettingSo extends OddsWaveSetting {

    private static final long serialVersionUID = 1L;
}
