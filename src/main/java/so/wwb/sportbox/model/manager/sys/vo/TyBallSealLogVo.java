/*
 * Adds an array of log rows to the base log value object, so that several rows travel in one
 * object.
 */
package so.wwb.sportbox.model.manager.sys.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.manager.sys.po.TyBallSealLog;
import so.wwb.sportbox.model.manager.sys.so.TyBallSealLogSo;

/**
 * Ball-seal log rows.
 */
public class TyBallSealLogVo extends BaseObjectVo<TyBallSealLog, TyBallSealLogSo> {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The getter returns the stored array, not a copy.
     */
    private TyBallSealLog[] tyBallSealLogs;

    public TyBallSealLog[] getTyBallSealLogs() { return tyBallSealLogs; }

    public void setTyBallSealLogs(TyBallSealLog[] tyBallSealLogs) { this.tyBallSealLogs = tyBallSealLogs; }
}
