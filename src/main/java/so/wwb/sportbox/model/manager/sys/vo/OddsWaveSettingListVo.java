/*
 * Holds odds-wave settings found by an OddsWaveSettingSo search. It uses the generic
 * AbstractQuery, so this type defines no criteria methods of its own.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.OddsWaveSetting;
import so.wwb.sportbox.model.manager.sys.so.OddsWaveSettingSo;

/**
 * A list of odds-wave settings.
 */
public class OddsWaveSettingListVo extends BaseListVo<OddsWaveSetting, OddsWaveSettingSo, AbstractQuery<OddsWaveSettingSo>> {

    private static final long serialVersionUID = 1L;
}
