/*
 * Settles table tennis bets against a match result. lot overrides TyBaseLotService and maps the
 * bet's game play id to a play type, then routes each of four play groups to its own handler;
 * other play ids leave the bet untouched. Each handler first checks that the score it needs is
 * present and otherwise marks the bet cancelled. When the score is present, it builds a win map
 * through TyLotteryUtil, writes a score string into the award result, and has TyLotteryUtil set
 * the outcome on the bet. The bet is changed in place and nothing is returned.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;

import so.wwb.sportbox.iservice.merchant.bet.ITyPpLotService;
import so.wwb.sportbox.model.common.enums.SportGamePlayNEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.utils.TyLotteryUtil;

public class TyPpLotService extends TyBaseLotService implements ITyPpLotService {

    @Override
    protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
        // Each play has a 3810xxx and a 3820xxx id that go to the same handler, so both variants
        // settle identically. Unmatched ids fall to the default and the bet keeps whatever state
        // it had.
        SportGamePlayNEnum sportGamePlayNEnum = EnumTool.enumOf(SportGamePlayNEnum.class, bet.getGamePlayId());
        switch (sportGamePlayNEnum) {
            //全场胜负
            case TABLETENNIS_3810010:
            case TABLETENNIS_3820010:
                win(bet, res);
                break;
            //全场让分胜负
            case TABLETENNIS_3810020:
            case TABLETENNIS_3820020:
                handicap(bet, res);
                break;
            //全场大小
            case TABLETENNIS_3810030:
            case TABLETENNIS_3820030:
                overOrUnder(bet, res);
                break;
            //1盘赛果
            case TABLETENNIS_3810040:
            case TABLETENNIS_3820040:
                playerGames(bet, res);
                break;
            default:
                break;
        }
    }

    /**
     * 1盘赛果
     *
     * @param bet
     * @param res
     */
    private void playerGames(BetTyNoclearingRecord bet, TyResult res) {
        // This play is graded on the extra-time score fields, not the full-time ones; without an
        // extra-time result the bet is cancelled instead of graded.
        if (!res.isExtraTime()) {
            bet.setCancelled(true);
            return;
        }
        // teamPointResult receives the bet together with the extra-time home and guest points.
        Map<String, Integer> winPoint = TyLotteryUtil.teamPointResult(bet,
                res.getExtraTimeHInt(), res.getExtraTimeGInt());
        playerGamesActivity(bet, winPoint, res);
    }

    /**
     * 1盘赛果结算
     *
     * @param bet
     * @param winPoint
     */
    private void playerGamesActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult res) {
        // The award string is built from the extra-time points, e.g. 11 and 7 give "11:7", while
        // the other handlers show the full-time score.
        String award = res.getExtraTimeHInt() + ":" + res.getExtraTimeGInt();
        bet.setAwardResult(award);
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 全场大小
     *
     * @param bet
     * @param res
     */
    private void overOrUnder(BetTyNoclearingRecord bet, TyResult res) {
        // The total is also read from extra-time fields. The two extra-time points are summed,
        // e.g. 3 + 2 = 5, and that single total goes to soccerUtil with the bet.
        if (!res.isExtraTime()) {
            bet.setCancelled(true);
            return;
        }
        Map<String, Integer> winPoint = TyLotteryUtil.soccerUtil(bet,
                res.getExtraTimeHInt() + res.getExtraTimeGInt());
        overOrUnderSettlement(bet, winPoint, res);
    }

    private void overOrUnderSettlement(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes) {
        // The award string stored here comes from the full-time score, even though grading used
        // the extra-time total.
        setAwardResult(bet, matRes);
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 全场让分胜负
     *
     * @param bet
     * @param res
     */
    private void handicap(BetTyNoclearingRecord bet, TyResult res) {
        // Handicap grading uses the full-time home and guest points, which concedeUtil weighs
        // against the bet; without a full-time result the bet is cancelled.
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

    /***
     * 全场胜负
     * @param bet
     * @param res
     */
    private void win(BetTyNoclearingRecord bet, TyResult res) {
        if (!res.isFull()) {
            bet.setCancelled(true);
            return;
        }
        // capotUtil builds a Boolean map from the full-time points alone, without the bet.
        // currentOnlyActivity then applies it, in place of the setWinStatus and
        // currentVariedActivity pair the other handlers use.
        Map<String, Boolean> winPoint = TyLotteryUtil.capotUtil(res.getFullHInt(), res.getFullGInt());
        winSettlement(bet, winPoint, res);
    }

    private void winSettlement(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult res) {
        setAwardResult(bet, res);
        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }


    /**
     * Formats the full-time score as home:guest, e.g. 3 and 1 give "3:1"; setAwardResult stores
     * this string on the bet.
     */
    private String getAward(TyResult matRes) {
        return matRes.getFullHInt() + ":" + matRes.getFullGInt();
    }

    private void setAwardResult(BetTyNoclearingRecord bet, TyResult matRes) {
        String award = getAward(matRes);
        bet.setAwardResult(award);
    }

}
