/*
 * Searched through TyBallSealLogSo, which carries TyBallSealLog's own properties, and through a
 * generic AbstractQuery with no criteria methods defined here.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.TyBallSealLog;
import so.wwb.sportbox.model.manager.sys.so.TyBallSealLogSo;

/**
 * A list of ball-seal logs.
 */
public class TyBallSealLogListVo extends BaseListVo<TyBallSealLog, TyBallSealLogSo, AbstractQuery<TyBallSealLogSo>> {

    private static final long serialVersionUID = 1L;
}
