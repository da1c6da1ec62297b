/*
 * Ties the list value object to PayScoreLog results and PayScoreLogSo criteria, and carries one
 * PayScore beside the list.
 */
package so.wwb.sportbox.model.game.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.game.po.PayScoreLog;
import so.wwb.sportbox.model.game.so.PayScoreLogSo;

/**
 * Pay score entries, with the current pay score record of the site.
 */
public class PayScoreLogListVo extends BaseListVo<PayScoreLog, PayScoreLogSo, AbstractQuery<PayScoreLogSo>> {

    private static final long serialVersionUID = 1L;

    /**
     * Separate from the listed entries and null until a caller sets it.
     */
    private PayScore payScore;

    public PayScore getPayScore() { return payScore; }

    public void setPayScore(PayScore payScore) { this.payScore = payScore; }
}
