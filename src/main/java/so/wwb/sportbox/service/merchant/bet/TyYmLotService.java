/*
 * Settles badminton bets against a match result. lot maps the bet's play id to one of four
 * settlers. Win and handicap require the full-time result, while over/under and the games handicap
 * require the extra-time result. A settler whose required part is missing cancels the bet.
 * Otherwise it builds an outcome map with TyLotteryUtil, writes an award text and has
 * TyLotteryUtil mark the result. The award text is the full-time score, except on the games
 * handicap path, which writes the extra-time score.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;

import so.wwb.sportbox.iservice.merchant.bet.ITyYmLotService;
import so.wwb.sportbox.model.common.enums.SportGamePlayNEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.utils.TyLotteryUtil;

public class TyYmLotService extends TyBaseLotService implements ITyYmLotService {

    @Override
    protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
        // 根据玩法调用相应的处理方法
        SportGamePlayNEnum sportGamePlayNEnum = EnumTool.enumOf(SportGamePlayNEnum.class, bet.getGamePlayId());
        // Each settler serves two play ids; any other id reaches default and leaves the bet
        // untouched.
        switch (sportGamePlayNEnum) {
            case BADMINTON_3610010:
            case BADMINTON_3620010:
                this.win(bet, res);
                break;
            case BADMINTON_3610020:
            case BADMINTON_3620020:
                this.handicap(bet, res);
                break;
            case BADMINTON_3610030:
            case BADMINTON_3620030:
                this.overOrUnder(bet, res);
                break;
            case BADMINTON_3610040:
            case BADMINTON_3620040:
                this.playerGames(bet, res);
                break;
            default:
                break;
        }
    }

    /** 局数让分：按加时比分结算 */
    private void playerGames(BetTyNoclearingRecord bet, TyResult res) {
        // No extra-time result means nothing to settle on, so the bet is cancelled.
        if (!res.isExtraTime()) {
            bet.setCancelled(true);
            return;
        }
        // Both extra-time counts go in separately with the bet, and the returned Integer map is
        // what setWinStatus reads.
        Map<String, Integer> winPoint = TyLotteryUtil.teamPointResult(bet, res.getExtraTimeHInt(), res.getExtraTimeGInt());
        playerGamesActivity(bet, winPoint, res);
    }

    private void playerGamesActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult res) {
        // Unlike the other settlers here, this one records the extra-time strings as the award,
        // for example "2:1", rather than the full-time integers.
        String award = res.getExtraTimeH() + ":" + res.getExtraTimeG();
        bet.setAwardResult(award);
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 大小：按加时总分结算 <br>
     */
    private void overOrUnder(BetTyNoclearingRecord bet, TyResult res) {
        if (!res.isExtraTime()) {
            bet.setCancelled(true);
            return;
        }
        // The extra-time counts are summed before comparison, so 2:1 gives a total of 3 against
        // the bet's line.
        Map<String, Integer> winPoint = TyLotteryUtil.soccerUtil(bet, res.getExtraTimeHInt() + res.getExtraTimeGInt());
        overOrUnderSettlement(bet, winPoint, res);
    }

    private void overOrUnderSettlement(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes) {
        setAwardResult(bet, matRes);
        // setWinStatus returns the bet that currentVariedActivity then works on.
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 让分：按全场比分结算 <br>
     */
    private void handicap(BetTyNoclearingRecord bet, TyResult res) {
        // The handicap needs the full-time result; without it the bet is cancelled instead of
        // settled.
        if (!res.isFull()) {
            bet.setCancelled(true);
            return;
        }
        Map<String, Integer> winPoint = TyLotteryUtil.concedeUtil(bet, res.getFullHInt(), res.getFullGInt());
        handicapSettlement(bet, winPoint, res);
    }

    private void handicapSettlement(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes) {
        setAwardResult(bet, matRes);
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 胜负：按全场比分结算 <br>
     */
    private void win(BetTyNoclearingRecord bet, TyResult res) {
        if (!res.isFull()) {
            bet.setCancelled(true);
            return;
        }
        // A 2:0 full-time score is passed as home 2 and guest 0, and capotUtil's Boolean map is
        // matched against the bet by currentOnlyActivity.
        Map<String, Boolean> winPoint = TyLotteryUtil.capotUtil(res.getFullHInt(), res.getFullGInt());
        winSettlement(bet, winPoint, res);
    }

    private void winSettlement(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult res) {
        setAwardResult(bet, res);
        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }

    private String getAward(TyResult matRes) {
        // Built from the integer getters, so every award except the games handicap reads like
        // "2:0".
        return matRes.getFullHInt() + ":" + matRes.getFullGInt();
    }

    private void setAwardResult(BetTyNoclearingRecord bet, TyResult matRes) {
        String award = getAward(matRes);
        bet.setAwardResult(award);
    }

}
