/*
 * Holds one site's score totals as nullable Doubles. The no-argument setPercent derives percent
 * from totalScore and useScore, while setPercent(Double) stores a given value unchanged, so
 * percent is only current after the no-argument call.
 */
package so.wwb.sportbox.model.game.po;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;

import org.soul.commons.support.IEntity;

/**
 * A site's pay score: the live and demo totals paid in, the amounts used up by bets, and the used share.
 */
public class PayScore implements IEntity<Integer> {

    private static final long serialVersionUID = 1L;

    private Integer id;
    private Integer siteId;
    /** 总额度 */
    private Double totalScore;
    /** 总使用分数 */
    private Double useScore;
    /** 最后支付额度 */
    private Double finallyPayScore;
    /** 已使用百分比 */
    private Double percent;
    /**
     * The demo totals are kept apart from the live ones and do not enter the percent.
     */
    private Double demoTotalScore;
    private Double demoUseScore;
    private Date createTime;

    /** Works out the used share of the live total in percent (0 without a positive total). */
    public void setPercent() {
        // A null total or used score counts as zero, so a record without scores gets a percent of
        // 0.0 rather than failing on unboxing.
        double total = totalScore == null ? 0 : totalScore;
        double used = useScore == null ? 0 : useScore;
        // Rounds half up to two places, e.g. used 1 of total 3 gives 33.333… and then 33.33. Used
        // is not capped, so 300 of 200 gives 150.0.
        this.percent = total <= 0 ? 0.0 : BigDecimal.valueOf(used * 100 / total).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public Integer getId() { return id; }

    public void setId(Integer id) { this.id = id; }

    public Integer getSiteId() { return siteId; }

    public void setSiteId(Integer siteId) { this.siteId = siteId; }

    public Double getTotalScore() { return totalScore; }

    public void setTotalScore(Double totalScore) { this.totalScore = totalScore; }

    public Double getUseScore() { return useScore; }

    public void setUseScore(Double useScore) { this.useScore = useScore; }

    public Double getFinallyPayScore() { return finallyPayScore; }

    public void setFinallyPayScore(Double finallyPayScore) { this.finallyPayScore = finallyPayScore; }

    public Double getPercent() { return percent; }

    public void setPercent(Double percent) { this.percent = percent; }

    public Double getDemoTotalScore() { return demoTotalScore; }

    public void setDemoTotalScore(Double demoTotalScore) { this.demoTotalScore = demoTotalScore; }

    public Double getDemoUseScore() { return demoUseScore; }

    public void setDemoUseScore(Double demoUseScore) { this.demoUseScore = demoUseScore; }

    public Date getCreateTime() { return createTime; }

    public void setCreateTime(Date createTime) { this.createTime = createTime; }
}
