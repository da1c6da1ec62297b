/*
 * Carries odds-wave settings through the base value object: a single record and its search, plus
 * an array of settings saved together.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.manager.sys.so.OddsWaveSettingSo;

/**
 * Odds-wave settings to save, one per game play.
 */
public class OddsWaveSettingVo extends BaseObjectVo<OddsWaveSetting, OddsWaveSettingSo> {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The getter returns this same array, not a copy, so changes made through it
     * reach this object.
     */
    private OddsWaveSetting[] gamePlayOddsWave;

    public OddsWaveSetting[] getGamePlayOddsWave() { return gamePlayOddsWave; }

    public void setGamePlayOddsWave(OddsWaveSetting[] gamePlayOddsWave) { this.gamePlayOddsWave = gamePlayOddsWave; }
}
