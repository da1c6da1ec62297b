/*
 * Adds an array of settings to the base ball-seal value object, so that several settings travel in
 * one object.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;
import so.wwb.sportbox.model.manager.sys.so.TyBallSealSo;

/**
 * Ball-seal settings to save, one per sport.
 */
public class TyBallSealVo extends BaseObjectVo<TyBallSeal, TyBallSealSo> {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The getter returns the stored array itself.
     */
    private TyBallSeal[] tyBallSeals;

    public TyBallSeal[] getTyBallSeals() { return tyBallSeals; }

    public void setTyBallSeals(TyBallSeal[] tyBallSeals) { this.tyBallSeals = tyBallSeals; }
}
