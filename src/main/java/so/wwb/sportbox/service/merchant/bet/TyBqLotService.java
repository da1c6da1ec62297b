/*
 * Settles one baseball bet against a match result. lot chooses a handler from the bet's game play
 * id. Each handler cancels the bet if the full-match or half score it needs is missing; otherwise
 * it works out the outcome from the home and guest scores, writes that score as the award result,
 * and hands the bet to TyLotteryUtil to finish. The isAll flag picks full-match scores over half
 * scores throughout, and the bet record is changed in place.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.enums.EnumTool;

import so.wwb.sportbox.iservice.merchant.bet.ITyBqLotService;
import so.wwb.sportbox.model.common.enums.SportGamePlayNEnum;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.utils.TyLotteryUtil;

/**
 * 开奖业务之棒球 service
 */
public class TyBqLotService extends TyBaseLotService implements ITyBqLotService {

    /**
     * Regular and VR play ids that share a market fall through to one handler. The only exception
     * is VR handicap over all innings, which goes to liveConcede instead of concede. Play ids not
     * listed leave the bet untouched.
     */
    @Override
    protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
        SportGamePlayNEnum sportGamePlayNEnum = EnumTool.enumOf(SportGamePlayNEnum.class, bet.getGamePlayId());
        switch (sportGamePlayNEnum) {
            // Full-match correct-score ids, regular and VR, are settled by capot on full scores.
            case BASEBALL_3410010:
                //波胆等赛_全场
            case BASEBALL_3420030:
                //VR_波胆等赛_全场
                capot(bet, res, true);
                break;
            // Half correct-score ids settle on half scores by passing isAll false.
            case BASEBALL_3410070:
                //波胆_半场
            case BASEBALL_3420050:
                //VR_波胆等赛_半场
                capot(bet, res, false);
                break;
            case BASEBALL_3410020:
                //让球_全场
                concede(bet, res, true);
                break;
            // This VR handicap uses liveConcede, which reads the odds line straight from the bet
            // instead of a win map from TyLotteryUtil.
            case BASEBALL_3420010:
                //VR_让球_所有局数
                liveConcede(bet, res);
                break;
            case BASEBALL_3410050:
                //让球_半场
            case BASEBALL_3420060:
                //VR_让球_半场
                concede(bet, res, false);
                break;
            // Total-score ids go to soccer, which sums home and guest scores before calling
            // TyLotteryUtil.
            case BASEBALL_3410030:
                //总分_全场
            case BASEBALL_3420020:
                //VR_总分_所有局数
                soccer(bet, res, true);
                break;
            case BASEBALL_3410060:
                //总分_半场
            case BASEBALL_3420070:
                //VR_总分_半场
                soccer(bet, res, false);
                break;
            // Only full-match odd/even ids are listed, so numbers is always called with isAll true
            // here.
            case BASEBALL_3410040:
                //单双_全场
            case BASEBALL_3420040:
                //VR_单双_所有局数
                numbers(bet, res, true);
                break;
            default:
                break;
        }
    }

    /**
     * checkResult returns true after cancelling the bet, so the early return skips settlement when
     * the needed score is missing.
     */
    private void capot(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        //验证当前赛事比分是否有效
        if (checkResult(bet, res, isAll)) return;
        //波胆结算 用户选的比分是否正确
        Map<String, Boolean> winPoint = capotWinPoint(res, isAll);
        //波胆结算
        capotActivity(bet, winPoint, res, isAll);
    }

    /**
     * Builds the correct-score win map from full or half scores. The map's keys and values come
     * from TyLotteryUtil.capotUtil.
     */
    private Map<String, Boolean> capotWinPoint(TyResult res, Boolean isAll) {
        Map<String, Boolean> winPoint;
        if (isAll)
            winPoint = TyLotteryUtil.capotUtil(res.getFullHInt(), res.getFullGInt());
        else
            winPoint = TyLotteryUtil.capotUtil(res.getHuHInt(), res.getHuGInt());
        return winPoint;
    }

    /**
     * The award result is written before currentOnlyActivity, which settles the bet against the
     * win map.
     */
    private void capotActivity(BetTyNoclearingRecord bet, Map<String, Boolean> res, TyResult matRes, Boolean isAll) {
        //设置开奖结果
        setAwardResult(bet, matRes, isAll);
        //波胆结算
        TyLotteryUtil.currentOnlyActivity(bet, res);
    }

    /**
     * Only the full-match score is checked here, since this market has no half-time variant. A
     * missing full score cancels the bet.
     */
    private void liveConcede(BetTyNoclearingRecord bet, TyResult res) {
        if (!res.isFull()) {
            bet.setCancelled(true);
        } else {
            liveConcedeWinPoint(bet, res);
            liveConcedeActivity(bet, res);
        }
    }

    /**
     * After the win status is set, currentVariedActivity settles the bet. The award result is
     * always the full-match score.
     */
    private void liveConcedeActivity(BetTyNoclearingRecord bet, TyResult res) {
        //设置开奖结果
        setAwardResult(bet, res, true);
        //变盘结算
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * Sets the win status by comparing scores with the odds line in oddsProject. Integer scores
     * and Float lines are compared as float arithmetic. Bet side 0 and 1 subtract the line from
     * the home score; 2 and 3 subtract it from the guest score, which is the same as adding it to
     * the home score.
     */
    private void liveConcedeWinPoint(BetTyNoclearingRecord bet, TyResult res) {
        Integer scoreH = res.getFullHInt();
        Integer scoreG = res.getFullGInt();
        // A value without "/" is one line, giving WIN, LOSED or PEACE. A half-point line such as
        // 1.5 can never tie with whole scores, so PEACE only happens on whole lines.
        if (bet.getOddsProject().split("/").length == 1) {
            Float num = Float.valueOf(bet.getOddsProject());
            switch (bet.getBetWho()) {
                case "0":// 选队伍1
                    if (scoreH - num > scoreG) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if (scoreH - num < scoreG) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case "1":// 选队伍2
                    if (scoreH - num > scoreG) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if (scoreH - num < scoreG) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case "2":// 选大
                    if (scoreH > scoreG - num) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if (scoreH < scoreG - num) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case "3":// 选小
                    if (scoreH > scoreG - num) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if (scoreH < scoreG - num) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                default:
                    break;
            }
        } else {
            //下注项为 +0.25 时轮盘提交的数据类似   1.0/1.5   取值时以 / 分割获取下注侧彩金
            String[] s = bet.getOddsProject().split("/");
            // The two halves of a value like "1.0/1.5" are judged separately; both must be valid
            // floats.
            Float num0 = Float.valueOf(s[0]);
            Float num1 = Float.valueOf(s[1]);

            switch (bet.getBetWho()) {
                case "0":// 选队伍1
                    // The checks run in order: both lines winning gives WIN, one gives WINHALF,
                    // both losing gives LOSED, and one losing gives LOSEDHALF. Example: home 4,
                    // guest 3 and "1.0/1.5" give 3 (a tie) and 2.5 (a loss), so the result is
                    // LOSEDHALF.
                    if ((scoreH - num0 > scoreG) && (scoreH - num1 > scoreG)) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if ((scoreH - num0 > scoreG) || (scoreH - num1 > scoreG)) {
                        bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                    } else if ((scoreH - num0 < scoreG) && (scoreH - num1 < scoreG)) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if ((scoreH - num0 < scoreG) || (scoreH - num1 < scoreG)) {
                        bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                    } else if ((scoreH - num0) == scoreG && (scoreH - num1) == scoreG) {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case "1":// 选队伍2
                    if ((scoreH - num0 < scoreG) && (scoreH - num1 < scoreG)) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if ((scoreH - num0 < scoreG) || (scoreH - num1 < scoreG)) {
                        bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                    } else if ((scoreH - num0 > scoreG) && (scoreH - num1 > scoreG)) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if ((scoreH - num0 > scoreG) || (scoreH - num1 > scoreG)) {
                        bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                    } else if ((scoreH - num0) == scoreG && (scoreH - num1) == scoreG) {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case "2":// 选大
                    if ((scoreH > scoreG - num0) && (scoreH > scoreG - num1)) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if ((scoreH > scoreG - num0) || (scoreH > scoreG - num1)) {
                        bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                    } else if ((scoreH < scoreG - num0) && (scoreH < scoreG - num1)) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if ((scoreH < scoreG - num0) || (scoreH < scoreG - num1)) {
                        bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                    } else if (scoreH == scoreG - num0 && scoreH == scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case "3":// 选小
                    if ((scoreH < scoreG - num0) && (scoreH < scoreG - num1)) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if ((scoreH < scoreG - num0) || (scoreH < scoreG - num1)) {
                        bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                    } else if ((scoreH > scoreG - num0) && (scoreH > scoreG - num1)) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if ((scoreH > scoreG - num0) || (scoreH > scoreG - num1)) {
                        bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The handicap flow is score check, then win map, then status and settlement, using full or
     * half scores as isAll chooses.
     */
    private void concede(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        //验证当前赛事比分是否有效
        if (checkResult(bet, res, isAll)) return;
        //让球结算 根据用户所选 得到用户所下注的是否赢钱
        Map<String, Integer> winPoint = concedeWinPoint(bet, res, isAll);
        //让球结算
        concedeActivity(bet, winPoint, res, isAll);
    }

    /**
     * The bet goes to concedeUtil with the chosen scores, since the win map depends on the bet's
     * own line and side.
     */
    private Map<String, Integer> concedeWinPoint(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        Map<String, Integer> winPoint;
        if (isAll)
            winPoint = TyLotteryUtil.concedeUtil(bet, res.getFullHInt(), res.getFullGInt());
        else
            winPoint = TyLotteryUtil.concedeUtil(bet, res.getHuHInt(), res.getHuGInt());
        return winPoint;
    }

    private void concedeActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes, Boolean isAll) {
        //设置开奖结果
        setAwardResult(bet, matRes, isAll);
        // The reassigned bet from setWinStatus is the one passed on to currentVariedActivity.
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        //变盘结算
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * Total-score flow: the combined score of both teams decides the outcome through soccerUtil.
     */
    private void soccer(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        //验证当前赛事比分是否有效
        if (checkResult(bet, res, isAll)) return;
        //总分结算 根据总分计算用户下注输赢
        Map<String, Integer> winPoint = soccerWinPoint(bet, res, isAll);
        //总分投注
        soccerActivity(bet, winPoint, res, isAll);
    }

    /**
     * Example: a full score of 5:3 sends a total of 8 to soccerUtil.
     */
    private Map<String, Integer> soccerWinPoint(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        Map<String, Integer> winPoint;
        if (isAll)
            winPoint = TyLotteryUtil.soccerUtil(bet, res.getFullHInt() + res.getFullGInt());
        else
            winPoint = TyLotteryUtil.soccerUtil(bet, res.getHuHInt() + res.getHuGInt());
        return winPoint;
    }

    private void soccerActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes, Boolean isAll) {
        //设置开奖结果
        setAwardResult(bet, matRes, isAll);
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);
        //变盘结算
        TyLotteryUtil.currentVariedActivity(bet);
    }

    /**
     * Odd/even flow: only the summed score matters, so the win map does not depend on the bet.
     */
    private void numbers(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        //验证当前赛事比分是否有效
        if (checkResult(bet, res, isAll)) return;
        //单双结算 用户投注结果是否正确
        Map<String, Boolean> winPoint = numbersWinPoint(res, isAll);
        //单双结算
        numbersActivity(bet, winPoint, res, isAll);
    }

    /**
     * numbersUtil gets the sum of both teams' scores, full or half as isAll chooses.
     */
    private Map<String, Boolean> numbersWinPoint(TyResult res, Boolean isAll) {
        Map<String, Boolean> winPoint;
        if (isAll)
            winPoint = TyLotteryUtil.numbersUtil(res.getFullHInt() + res.getFullGInt());
        else
            winPoint = TyLotteryUtil.numbersUtil(res.getHuHInt() + res.getHuGInt());
        return winPoint;
    }

    private void numbersActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult matRes, Boolean isAll) {
        //设置开奖结果
        setAwardResult(bet, matRes, isAll);
        //单双结算
        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }


    /**
     * 设置开奖结果
     */
    private void setAwardResult(BetTyNoclearingRecord bet, TyResult matRes, Boolean isAll) {
        //开奖结果比分
        String award = getAward(matRes, isAll);
        // Each settlement handler calls this before the TyLotteryUtil step, so every settled bet
        // carries the score it was judged on.
        bet.setAwardResult(award);
    }

    /**
     * 获取开奖结果
     */
    private String getAward(TyResult matRes, Boolean isAll) {
        // The result is written as "home:guest", for example "5:3", taken from full or half
        // scores.
        String award;
        if (isAll)
            award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
        else
            award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
        return award;
    }

    /**
     * 验证当前赛事比分是否有效
     */
    private boolean checkResult(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        //验证当前赛事比分是否有效
        if (isAll) {
            // Full settlement needs isFull and half settlement needs isHu. In either case the bet
            // is marked cancelled, and true tells the caller to stop.
            if (!res.isFull()) {
                bet.setCancelled(true);
                return true;
            }
        } else if (!res.isHu()) {
            bet.setCancelled(true);
            return true;
        }
        return false;
    }


}
