/*
 * Settles a basketball bet against a match result by choosing the score of the period the bet
 * covers, then sending the bet to one rule picked by its play id. Each rule cancels the bet when
 * either score is not numeric. Otherwise it gets a win map from TyLotteryUtil and passes it to a
 * paired *Activity method. Every *Activity method first writes the "home:guest" award string onto
 * the bet and then applies the win map. concede, soccer and teamPoints pass their map through
 * setWinStatus before currentVariedActivity, while capot and numbers hand their map straight to
 * currentOnlyActivity.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;
import org.soul.commons.math.NumberTool;

import so.wwb.sportbox.iservice.merchant.bet.ITyLmLotService;
import so.wwb.sportbox.model.common.enums.SportGamePlayNEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.utils.TyLotteryUtil;

public class TyLmLotService extends TyBaseLotService implements ITyLmLotService {

    /**
     * A null result, or a game number that getScore does not map, returns with the bet untouched,
     * so it is neither settled nor cancelled. Play ids not listed below reach default and also
     * leave the bet unchanged. 3110010 and 3120010 both reach concede through separate cases, and
     * 3110030 has no 3120 counterpart here.
     */
    @Override
    protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
         // 取出开奖比分
        TyBaseLotService.Score score = getScore(bet, res);
        if(score==null) return;
         // 根据不同游法调用不同的判定规则
        SportGamePlayNEnum sportGamePlayNEnum = EnumTool.enumOf(SportGamePlayNEnum.class, bet.getGamePlayId());
        switch (sportGamePlayNEnum) {
            case BasketBall_3110010:
                concede(bet, score);//让球
                break;
            case BasketBall_3120010:
                concede(bet, score);//滚球让球
                break;
            case BasketBall_3110020:
            case BasketBall_3120020:
                soccer(bet, score);//大小
                break;
            case BasketBall_3110030:
                numbers(bet, score);//单双
                break;
            case BasketBall_3110040:
            case BasketBall_3120040:
                capot(bet, score);//胜负
                break;
            case BasketBall_3110050:
            case BasketBall_3120050:
                teamPoints(bet, score);//独赢
                break;
            default:
                break;
        }
    }

    /**
     * 胜负
     * @param bet 	注单数据
     * @param res	开奖结果
     */
    private void capot(BetTyNoclearingRecord bet, TyBaseLotService.Score res) {
        // The two scores are passed separately to capotUtil. Its map holds Boolean values, which
        // is why it goes to currentOnlyActivity and not through setWinStatus.
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        // A score that NumberTool.isDigits rejects cancels the bet instead of settling it. All
        // five rules repeat this check before Integer.valueOf, so parsing only runs on strings
        // that passed it.
        if(!NumberTool.isDigits(scoreH) || !NumberTool.isDigits(scoreG)){
            bet.setCancelled(true);
            return;
        }
        // 得出开奖结果  
        Map<String, Boolean> winPoint = TyLotteryUtil.capotUtil(Integer.valueOf(scoreH),Integer.valueOf(scoreG));
        // 根据判定结果派奖
        capotActivity(bet, winPoint, res);
    }

    /**
     * The award string is written first and the win map applied second, the same order every
     * *Activity method keeps.
     */
    private void capotActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyBaseLotService.Score matRes) {
        // 更新注单结算信息
        setAwardResult(bet, matRes);
        // 影响注单的values派奖 
        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }

    /**
     * 让球
     * @param bet 	注单数据
     * @param res	开奖结果
     */
    private void concede(BetTyNoclearingRecord bet, TyBaseLotService.Score res) {
        // Both scores are passed separately, together with the bet itself, so concedeUtil can also
        // read fields from the bet.
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        if(!NumberTool.isDigits(scoreH) || !NumberTool.isDigits(scoreG)){
            bet.setCancelled(true);
            return;
        }
        // 得出开奖结果  
        Map<String, Integer> winPoint = TyLotteryUtil.concedeUtil(bet, Integer.valueOf(scoreH), Integer.valueOf(scoreG));
        // 根据判定结果派奖
        concedeActivity(bet, winPoint, res);
    }
    
    /**
     * setWinStatus returns a bet, and it is that returned reference, not the parameter, that
     * currentVariedActivity receives.
     */
    private void concedeActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyBaseLotService.Score matRes) {
        // 更新注单结算信息
        setAwardResult(bet, matRes);
        // 更新注单赢球情况
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        // 影响注单的values派奖 
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 大小
     * @param bet 	注单数据
     * @param res	开奖结果
     */
    private void soccer(BetTyNoclearingRecord bet, TyBaseLotService.Score res) {
        // Only the combined total reaches soccerUtil. For scores "98" and "102" it receives 200,
        // while setAwardResult still records "98:102".
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        if(!NumberTool.isDigits(scoreH) || !NumberTool.isDigits(scoreG)){
            bet.setCancelled(true);
            return;
        }
        // 得出开奖结果  
        Map<String, Integer> winPoint = TyLotteryUtil.soccerUtil(bet, Integer.valueOf(scoreH)+Integer.valueOf(scoreG));
        // 根据判定结果派奖
        soccerActivity(bet, winPoint, res);
    }
    
    private void soccerActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyBaseLotService.Score matRes) {
        // 更新注单结算信息
        setAwardResult(bet, matRes);
        // 更新注单赢球情况
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        // 影响注单的values派奖 
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * 单双
     * @param bet 	注单数据
     * @param res	开奖结果
     */
    private void numbers(BetTyNoclearingRecord bet, TyBaseLotService.Score res) {
        // numbers is also decided on the total. For "98" and "103", numbersUtil gets 201, and its
        // Boolean map goes to currentOnlyActivity.
        String scoreH = res.getScoreh();
        String scoreG = res.getScoreg();
        if(!NumberTool.isDigits(scoreH) || !NumberTool.isDigits(scoreG)){
            bet.setCancelled(true);
            return;
        }
        // 得出开奖结果  
        Map<String, Boolean> winPoint = TyLotteryUtil.numbersUtil(Integer.valueOf(scoreH)+Integer.valueOf(scoreG));
        // 根据判定结果派奖
        numbersActivity(bet, winPoint, res);
    }
    
    private void numbersActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyBaseLotService.Score matRes) {
        // 更新注单结算信息
        setAwardResult(bet, matRes);
        // 影响注单的values派奖 
        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }
    
    /**
     * 独赢
     * @param bet 	注单数据
     * @param score	开奖结果
     */
    private void teamPoints(BetTyNoclearingRecord bet, TyBaseLotService.Score score) {
        // Like concede, the two scores stay separate and the bet is passed along with them.
        String scoreH = score.getScoreh();
        String scoreG = score.getScoreg();
        if(!NumberTool.isDigits(scoreH) || !NumberTool.isDigits(scoreG)){
            bet.setCancelled(true);
            return;
        }
        // 得出开奖结果
        Map<String, Integer> winPoint = TyLotteryUtil.teamPointResult(bet, Integer.valueOf(scoreH), Integer.valueOf(scoreG));
        // 根据判定结果派奖
        teamPointsActivity(bet, winPoint, score);
    }
    
    private void teamPointsActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyBaseLotService.Score res) {
        // 更新注单结算信息
        setAwardResult(bet, res);
        // 更新注单赢球情况
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        // 影响注单的values派奖 
        TyLotteryUtil.currentVariedActivity(bet);
    }
    
    /**
     * 取出注单 开奖结果
     */
    private TyBaseLotService.Score getScore(BetTyNoclearingRecord bet, TyResult res) {
        // With no result there is no score, and lot returns without touching the bet.
        if(res==null) return null;
        // "0" and "8" both read the full-time fields, "1" to "4" read the S1 to S4 fields, and
        // "5", "6" and "7" read the Hu, Hd and extra-time fields. Any other string gives null,
        // which leaves the bet unsettled.
        switch (bet.getGameNo()) {
            case "0":
            case "8":
                return new TyBaseLotService.Score(res.getFullH(), res.getFullG());
            case "1":
                return new TyBaseLotService.Score(res.getS1H(), res.getS1G());
            case "2":
                return new TyBaseLotService.Score(res.getS2H(), res.getS2G());
            case "3":
                return new TyBaseLotService.Score(res.getS3H(), res.getS3G());
            case "4":
                return new TyBaseLotService.Score(res.getS4H(), res.getS4G());
            case "5":
                return new TyBaseLotService.Score(res.getHuH(), res.getHuG());
            case "6":
                return new TyBaseLotService.Score(res.getHdH(), res.getHdG());
            case "7":
                return new TyBaseLotService.Score(res.getExtraTimeH(), res.getExtraTimeG());
            default:
                return null;
        }
    }

    /**
     * Joins the two raw strings with a colon, so "98" and "102" give "98:102". No digit check is
     * done here, but every caller has already run one.
     */
    private String getAward(TyBaseLotService.Score matRes) {
        String h = matRes.getScoreh();
        String g = matRes.getScoreg();
        return h + ":" + g;
    }

    private void setAwardResult(BetTyNoclearingRecord bet, TyBaseLotService.Score matRes) {
        String award = getAward(matRes);// 生成注单结果
        bet.setAwardResult(award);
    }
}
