/*
 * Searched through TyBallSealSo, which carries TyBallSeal's own properties, and through a generic
 * AbstractQuery with no added criteria methods.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;
import so.wwb.sportbox.model.manager.sys.so.TyBallSealSo;

/**
 * A list of ball-seal settings.
 */
public class TyBallSealListVo extends BaseListVo<TyBallSeal, TyBallSealSo, AbstractQuery<TyBallSealSo>> {

    private static final long serialVersionUID = 1L;
}
