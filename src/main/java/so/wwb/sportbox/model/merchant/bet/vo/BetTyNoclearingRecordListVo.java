package so.wwb.sportbox.model.merchant.bet.vo;

import org.soul.model.common.AbstractQuery;
import org.soul.model.common.BaseListVo;

import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecordSearch;
import so.wwb.sportbox.model.merchant.bet.so.BetTyNoclearingRecordSo;

/**
 * A page of bets with the page totals (countNew*: sums over the page's NORMAL bets), the cancelled-bets sum,
 * and isAgentClearing (the list asks for each row's has-result map).
 */
public class BetTyNoclearingRecordListVo extends BaseListVo<BetTyNoclearingRecord, BetTyNoclearingRecordSo, BetTyNoclearingRecordListVo.BetTyNoclearingRecordQuery> {

    private static final long serialVersionUID = 1L;

    private boolean isAgentClearing;
    private Double countNewBetAward;
    private Double countNewBetAmount;
    private Double countNewValidAmount;
    private Double countNewNetWin;
    private Double sumBetAmount;

    public boolean getIsAgentClearing() { return isAgentClearing; }

    public void setIsAgentClearing(boolean isAgentClearing) { this.isAgentClearing = isAgentClearing; }

    public Double getCountNewBetAward() { return countNewBetAward; }

    public void setCountNewBetAward(Double countNewBetAward) { this.countNewBetAward = countNewBetAward; }

    public Double getCountNewBetAmount() { return countNewBetAmount; }

    public void setCountNewBetAmount(Double countNewBetAmount) { this.countNewBetAmount = countNewBetAmount; }

    public Double getCountNewValidAmount() { return countNewValidAmount; }

    public void setCountNewValidAmount(Double countNewValidAmount) { this.countNewValidAmount = countNewValidAmount; }

    public Double getCountNewNetWin() { return countNewNetWin; }

    public void setCountNewNetWin(Double countNewNetWin) { this.countNewNetWin = countNewNetWin; }

    public Double getSumBetAmount() { return sumBetAmount; }

    public void setSumBetAmount(Double sumBetAmount) { this.sumBetAmount = sumBetAmount; }

    /** The search's non-null column properties, matched with EQ (the row marks of BetTyNoclearingRecord are no columns). */
    public static class BetTyNoclearingRecordQuery extends AbstractQuery<BetTyNoclearingRecordSo> {
        @Override
        public void setEntityClass(Class<?> entityClass) {
            super.setEntityClass(BetTyNoclearingRecordSearch.class);
        }
    }
}
