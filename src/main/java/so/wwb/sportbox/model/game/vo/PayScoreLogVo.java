package so.wwb.sportbox.model.game.vo;

import org.soul.model.common.BaseObjectVo;

import so.wwb.sportbox.model.game.po.PayScore;
import so.wwb.sportbox.model.game.po.PayScoreLog;
import so.wwb.sportbox.model.game.so.PayScoreLogSo;

/**
 * A pay score entry (result) together with the site it is for and the site's pay score record (id null for a new
 * one) that it changes.
 */
public class PayScoreLogVo extends BaseObjectVo<PayScoreLog, PayScoreLogSo> {

    private static final long serialVersionUID = 1L;

    private Integer siteId;
    private PayScore payScore;

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public PayScore getPayScore() { return payScore; }

    public void setPayScore(PayScore payScore) { this.payScore = payScore; }
}
