/*
 * Settles tennis bets against a match result. lot first uses getScore to pick the score the bet
 * refers to, based on gameNo: the full match, one of five sets, or the numberwin pair. If there is
 * none, it stops at once. It then dispatches on the play id. Each settler requires both score
 * strings to pass NumberTool.isDigits and cancels the bet otherwise. It then converts the scores
 * to integers, builds an outcome with TyLotteryUtil and records the score pair as award text
 * before the bet's win status is set. The correct-score path instead builds a text key, compares
 * it with the bet's selection and then lets HandicapFactory finish the result by plate.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;
import org.soul.commons.math.NumberTool;

import so.wwb.sportbox.iservice.merchant.bet.ITyWqLotService;
import so.wwb.sportbox.model.common.enums.SportGamePlayNEnum;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.utils.TyLotteryUtil;

public class TyWqLotService extends TyBaseLotService implements ITyWqLotService {

    @Override
    protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
        // A null Score means no result was given or gameNo is unknown; returning here leaves the
        // bet neither cancelled nor settled.
        Score sc = this.getScore(bet, res);
        if (sc == null) {
            return;
        }
        // 根据玩法调用相应的处理方法
        SportGamePlayNEnum sportGamePlayNEnum = EnumTool.enumOf(SportGamePlayNEnum.class, bet.getGamePlayId());
        // Unlisted play ids reach default and leave the bet untouched.
        switch (sportGamePlayNEnum) {
            case TENNIS_3210010:
            case TENNIS_3220030:
                this.capot(bet, sc);
                break;
            case TENNIS_3210020:
            case TENNIS_3220010:
                this.concede(bet, sc);
                break;
            case TENNIS_3210030:
            case TENNIS_3220020:
                this.soccer(bet, sc);
                break;
            case TENNIS_3210040:
                this.numbers(bet, sc);
                break;
            case TENNIS_3210050:
            case TENNIS_3220040:
                // These plays always settle on the numberwin pair, replacing whatever getScore
                // picked, although getScore still had to return a Score for control to reach this
                // point.
                sc  = new Score(res.getNumberwinH(), res.getNumberwinG());
                this.playerGames(bet, sc);
                break;
            default:
                break;
        }
    }

    /**
     * 独赢：获胜一方 <br>
     */
    private void capot(BetTyNoclearingRecord bet, Score res) {
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        // Both strings must pass the digit check before Integer.valueOf is called; a score that
        // fails it cancels the bet instead of settling it.
        if (NumberTool.isDigits(scoreH) && NumberTool.isDigits(scoreG)) {
            Map<String, Boolean> winPoint = TyLotteryUtil.capotUtil(Integer.valueOf(scoreH), Integer.valueOf(scoreG));
            capotActivity(bet, winPoint, res);
        } else {
            bet.setCancelled(true);
        }
    }

    private void capotActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, Score matRes) {
        setAwardResult(bet, matRes);
        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }

    /**
     * 让分 <br>
     */
    private void concede(BetTyNoclearingRecord bet, Score res) {
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        if (NumberTool.isDigits(scoreH) && NumberTool.isDigits(scoreG)) {
            // The bet travels with both scores, and the Integer map that comes back drives
            // setWinStatus in concedeActivity.
            Map<String, Integer> point = TyLotteryUtil.concedeUtil(bet, Integer.valueOf(scoreH), Integer.valueOf(scoreG));
            concedeActivity(bet, point, res);
        } else {
            bet.setCancelled(true);
        }
    }

    private void concedeActivity(BetTyNoclearingRecord bet, Map<String, Integer> res, Score matRes) {
        setAwardResult(bet, matRes);
        bet = TyLotteryUtil.setWinStatus(bet, res);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 大小：按总分结算 <br>
     */
    private void soccer(BetTyNoclearingRecord bet, Score res) {
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        if (NumberTool.isDigits(scoreH) && NumberTool.isDigits(scoreG)) {
            // Over/under compares against the combined score, so sets 2:1 give a total of 3.
            Map<String, Integer> winPoint = TyLotteryUtil.soccerUtil(bet, Integer.valueOf(res.getScoreh()) + Integer.valueOf(res.getScoreg()));
            soccerActivity(bet, winPoint, res);
        } else {
            bet.setCancelled(true);
        }
    }

    private void soccerActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, Score matRes) {
        setAwardResult(bet, matRes);
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 单/双：单/双 <br>
     */
    private void numbers(BetTyNoclearingRecord bet, Score res) {
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        if (NumberTool.isDigits(scoreH) && NumberTool.isDigits(scoreG)) {
            // Parity is taken on the combined score, so 6:4 gives 10.
            Map<String, Boolean> point = TyLotteryUtil.numbersUtil(Integer.valueOf(res.getScoreh()) + Integer.valueOf(res.getScoreg()));
            numbersActivity(bet, point, res);
        } else {
            bet.setCancelled(true);
        }
    }

    private void numbersActivity(BetTyNoclearingRecord bet, Map<String, Boolean> res, Score matRes) {
        setAwardResult(bet, matRes);
        TyLotteryUtil.currentOnlyActivity(bet, res);
    }

    /**
     * 波胆：胜方标识（0 主 / 1 客）+ 胜方局数 + "o" + 负方局数 <br>
     */
    private void correct(BetTyNoclearingRecord bet, Score res) {
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        if (NumberTool.isDigits(scoreH) && NumberTool.isDigits(scoreG)) {
            // The resulting key, or null on a tie, is what currentSpecialActivity compares with
            // the bet's selection.
            String winPoint = this.correctWinPoint(Integer.valueOf(scoreH), Integer.valueOf(scoreG));
            correctActivity(bet, winPoint, res);
        } else {
            bet.setCancelled(true);
        }
    }

    /**
     * The winner's count always comes first, with the leading digit saying who won. So 3:1 gives
     * "0threeoone", 1:3 gives "1threeoone", and a tie leaves the key null.
     */
    private String correctWinPoint(Integer scoreH, Integer scoreG) {
        String point = null;
        if (scoreH > scoreG) {
            point = "0" + correctUtil_Way(scoreH) + "o" + correctUtil_Way(scoreG);
        } else if (scoreH < scoreG) {
            point = "1" + correctUtil_Way(scoreG) + "o" + correctUtil_Way(scoreH);
        }
        return point;
    }

    /**
     * Only 0 to 4 have words; any other count returns null, which string concatenation turns into
     * the text "null" inside the key.
     */
    private String correctUtil_Way(Integer i) {
        switch (i) {
            case 0:
                return "zero";
            case 1:
                return "one";
            case 2:
                return "two";
            case 3:
                return "three";
            case 4:
                return "four";
            default:
                return null;
        }
    }

    private void correctActivity(BetTyNoclearingRecord bet, String winPoint, Score matRes) {
        setAwardResult(bet, matRes);
        currentSpecialActivity(bet, winPoint);
    }

    private void currentSpecialActivity(BetTyNoclearingRecord bet, String winPoint) {
        // The selection key is betWho followed by oddsProject, so it matches only when together
        // they spell the same form as correctWinPoint, for example "0" plus "threeoone".
        String point = bet.getBetWho() + bet.getOddsProject();
        if (winPoint.equals(point)) {
            bet.setWinStatus(WinStatusEnum.WIN.getValue());
        } else {
            bet.setWinStatus(WinStatusEnum.LOSED.getValue());
        }
        // Once win or lose is fixed, the handicap object chosen by the bet's plate computes the
        // rest of the result from that status.
        HandicapFactory.createHandicap(bet.getPlate()).calResult(bet);
    }

    private void playerGames(BetTyNoclearingRecord bet, Score res) {
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        if (NumberTool.isDigits(scoreH) && NumberTool.isDigits(scoreG)) {
            // When reached from lot, these two counts are always the numberwin pair.
            Map<String, Integer> winPoint = TyLotteryUtil.teamPointResult(bet, Integer.valueOf(scoreH), Integer.valueOf(scoreG));
            playerGamesActivity(bet, winPoint, res);
        } else {
            bet.setCancelled(true);
        }
    }

    private void playerGamesActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, Score res) {
        setAwardResult(bet, res);
        // The bet returned by setWinStatus is the one handed to currentVariedActivity.
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        TyLotteryUtil.currentVariedActivity(bet);
    }

    private Score getScore(BetTyNoclearingRecord bet, TyResult res) {
        if (res == null) {
            return null;
        }
        // gameNo "0" selects the full match, "1" to "5" the matching set and "6" the numberwin
        // pair; any other value yields null, and lot then stops.
        switch (bet.getGameNo()) {
            case "0":
                return new Score(res.getFullH(), res.getFullG());
            case "1":
                return new Score(res.getS1H(), res.getS1G());
            case "2":
                return new Score(res.getS2H(), res.getS2G());
            case "3":
                return new Score(res.getS3H(), res.getS3G());
            case "4":
                return new Score(res.getS4H(), res.getS4G());
            case "5":
                return new Score(res.getS5H(), res.getS5G());
            case "6":
                return new Score(res.getNumberwinH(), res.getNumberwinG());
            default:
                return null;
        }
    }

    private String getAward(Score matRes) {
        // Uses the raw strings as stored, so a set won 6:4 is recorded as "6:4", and for the
        // numberwin plays it records that pair.
        return matRes.getScoreh() + ":" + matRes.getScoreg();
    }

    private void setAwardResult(BetTyNoclearingRecord bet, Score matRes) {
        String award = getAward(matRes);
        bet.setAwardResult(award);
    }

}
