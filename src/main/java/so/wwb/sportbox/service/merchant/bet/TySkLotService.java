/*
 * Settles snooker bets against a match result. lot maps the bet's play id to one of four settlers,
 * and each settler first checks that the part of the result it needs is present, cancelling the
 * bet when it is not. Win, handicap and odd/even use the full-time score, while over/under uses
 * the extra-time total. Each settler builds an outcome map with a TyLotteryUtil helper, writes the
 * full-time score onto the bet as its award text, and then has TyLotteryUtil mark the bet's
 * result.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;

import so.wwb.sportbox.iservice.merchant.bet.ITySkLotService;
import so.wwb.sportbox.model.common.enums.SportGamePlayNEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.utils.TyLotteryUtil;

public class TySkLotService extends TyBaseLotService implements ITySkLotService {

    @Override
    protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
        // 根据玩法调用相应的处理方法
        SportGamePlayNEnum sportGamePlayNEnum = EnumTool.enumOf(SportGamePlayNEnum.class, bet.getGamePlayId());
        // Each settler is reached from two play ids; a play id not listed falls to default and
        // leaves the bet untouched, neither cancelled nor settled.
        switch (sportGamePlayNEnum) {
            case SNOOKER_3710010:
            case SNOOKER_3720010:
                this.win(bet, res);
                break;
            case SNOOKER_3710020:
            case SNOOKER_3720020:
                this.handicap(bet, res);
                break;
            case SNOOKER_3710030:
            case SNOOKER_3720030:
                this.overOrUnder(bet, res);
                break;
            case SNOOKER_3710040:
            case SNOOKER_3720040:
                this.numbers(bet, res);
                break;
            default:
                break;
        }
    }

    /**
     * @Description(取消状态 ：赛事取消) <br>
     *                              (胜负：获胜一方) <br>
     */
    private void win(BetTyNoclearingRecord bet, TyResult res) {
        // Without a full-time result there is nothing to compare against, so the bet is cancelled
        // instead of settled.
        if (!res.isFull()) {
            bet.setCancelled(true);
            return;
        }
        // A 6:4 full-time score is passed as home 6 and guest 4; capotUtil turns it into the
        // Boolean map that currentOnlyActivity matches against the bet.
        Map<String, Boolean> winPoint = TyLotteryUtil.capotUtil(res.getFullHInt(), res.getFullGInt());
        winSettlement(bet, winPoint, res);
    }

    private void winSettlement(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult res) {
        setAwardResult(bet, res);
        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }

    /**
     * @Description(取消状态 ：赛事取消) <br>
     *                              (单/双：全场总分单/双) <br>
     */
    private void numbers(BetTyNoclearingRecord bet, TyResult res) {
        if (!res.isFull()) {
            bet.setCancelled(true);
            return;
        }
        // Parity is taken on the combined frames, so a 6:5 full-time score gives a total of 11.
        Map<String, Boolean> winPoint = TyLotteryUtil.numbersUtil(res.getFullHInt() + res.getFullGInt());
        numbersActivity(bet, winPoint, res);
    }

    private void numbersActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult matRes) {
        setAwardResult(bet, matRes);
        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }

    /**
     * @Description (大小：按加时总分结算) <br>
     */
    private void overOrUnder(BetTyNoclearingRecord bet, TyResult res) {
        if (!res.isExtraTime()) {
            bet.setCancelled(true);
            return;
        }
        // The line is checked against the extra-time total, yet setAwardResult below still records
        // the full-time score as the award text.
        Map<String, Integer> point = TyLotteryUtil.soccerUtil(bet, res.getExtraTimeHInt() + res.getExtraTimeGInt());
        overOrUnderSettlement(bet, point, res);
    }

    private void overOrUnderSettlement(BetTyNoclearingRecord bet, Map<String, Integer> res, TyResult matRes) {
        setAwardResult(bet, matRes);
        // setWinStatus returns a bet, and that returned bet is the one passed on to
        // currentVariedActivity.
        bet = TyLotteryUtil.setWinStatus(bet, res);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * @Description (让分胜负：让分获胜一方) <br>
     */
    private void handicap(BetTyNoclearingRecord bet, TyResult res) {
        if (!res.isFull()) {
            bet.setCancelled(true);
            return;
        }
        Map<String, Integer> winPoint = TyLotteryUtil.concedeUtil(bet, res.getFullHInt(), res.getFullGInt());
        handicapSettlement(bet, winPoint, res);
    }

    private void handicapSettlement(BetTyNoclearingRecord bet, Map<String, Integer> res, TyResult matRes) {
        setAwardResult(bet, matRes);
        bet = TyLotteryUtil.setWinStatus(bet, res);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * Built from the integer getters, so a 6:4 result is stored as "6:4".
     */
    private String getAward(TyResult matRes) {
        return matRes.getFullHInt() + ":" + matRes.getFullGInt();
    }

    private void setAwardResult(BetTyNoclearingRecord bet, TyResult matRes) {
        String award = getAward(matRes);
        bet.setAwardResult(award);
    }

}
