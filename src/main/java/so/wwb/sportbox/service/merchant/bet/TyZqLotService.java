/*
 * Settles football bets against a match result by mutating the bet record in place. lot reads the
 * bet's game-play id and routes it to one method per market. Each market method first checks that
 * the needed half or full-time score exists, and cancels the bet if not. It then builds a winning
 * marker from the score and writes the score text into the bet's award result. Finally it sets the
 * win status itself, or through TyLotteryUtil, and for the string-marker markets also passes the
 * bet to the handicap object for its plate. In-play handicap bets are settled only on goals scored
 * after the bet, using the score stored on the bet when it was placed.
 */
package so.wwb.sportbox.service.merchant.bet;

import java.util.Map;

import org.soul.commons.math.NumberTool;

import so.wwb.sportbox.iservice.merchant.bet.ITyZqLotService;
import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.utils.DoubleTool;
import so.wwb.sportbox.utils.TyLotteryUtil;

/**
 * 足球自开盘彩票Service
 */
public class TyZqLotService extends TyBaseLotService implements ITyZqLotService {

    /**
     * 注单彩票
     */
    @Override
    protected void lot(BetTyNoclearingRecord bet, TyMatches mat, TyResult res) {
        // The game-play id is stored as text; Integer.valueOf throws NumberFormatException if it
        // is not a whole number, so nothing below runs.
        Integer type = Integer.valueOf(bet.getGamePlayId());

        // -------------  走地投注单独处理 -------------
        if (type == 3020012) {
            // In-play handicap ids are caught before the shift below. Without this, 3020012 would
            // become 3010012 and be settled by concede on the whole-match score, ignoring the
            // score at bet time.
            liveConcede(bet, res, true);
            return;
        }
        if (type == 3020022) {
            liveConcede(bet, res, false);
            return;
        }

        // 走地转成自开盘类型
        if (type > 3020000 && type < 3030000) {
            // Other in-play ids in 3020001..3029999 are moved down by 10000 so they reuse the
            // pre-match settlement, e.g. 3020013 becomes 3010013 (full-time over/under).
            type = type - 10000;
        }

        // After the shift, every id below 3030000 goes through the switch. Ids with no matching
        // case hit default and the bet is left untouched.
        if (type < 3030000) {
            switch (type) {
                case 3010011:    // 独赢（全场）
                    capot(bet, res, true);
                    break;
                case 3010012:    // 让球（全场）
                    concede(bet, res, true);
                    break;
                case 3010013:    // 大小（全场）
                    soccer(bet, res, true);
                    break;
                case 3010014:    // 单双（全场）
                    numbers(bet, res, true);
                    break;
                case 3010021:    // 独赢（上半）
                    capot(bet, res, false);
                    break;
                case 3010022:    // 让球（上半）
                    concede(bet, res, false);
                    break;
                case 3010023:    // 大小（上半）
                    soccer(bet, res, false);
                    break;
                default:
                    break;
            }
        }else if(3030000 < type && type < 3040000){ // 波胆（全场）
            // The range bounds are exclusive, so an id exactly equal to 3030000, 3040000, 3050000,
            // 3060000 or 3070000 matches no branch and is not settled.
            correct(bet, res, true);
        }else if(3040000 < type && type < 3050000){  // 波胆（上半）
            correct(bet, res, false);
        }else if(3050000 < type && type < 3060000){  // 总进球
            goals(bet, res, true);
        }else if(3060000 < type && type < 3070000){  // 半场全场
            // Half-time/full-time needs both the first-half and the full-time score, so it takes
            // no isAll flag and does its own result check.
            halfCheered(bet, res);
        }

    }


    /*****************************************************************************
     * ---------------------------------- 独赢 -----------------------------------
     ****************************************************************************/

    /**
     * 独赢
     *
     * @param bet   注单信息
     * @param res   赛程结果
     * @param isAll 全场
     */
    private void capot(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {

        // 结果判断
        if (checkResult(bet, res, isAll)) {
            return;
        }

        // The map of outcome flags comes from TyLotteryUtil.capotUtil, fed the home and away goals
        // of the chosen period.
        Map<String, Boolean> winPoint = capotWinPoint(res, isAll);

        capotActivity(bet, winPoint, res, isAll);
    }

    // 独赢 - 投注输赢
    private Map<String, Boolean> capotWinPoint(TyResult res, Boolean isAll) {
        Map<String, Boolean> winPoint;
        if (isAll) {
            // isAll selects the full-time score; otherwise the first-half score is used.
            winPoint = TyLotteryUtil.capotUtil(res.getFullHInt(), res.getFullGInt());
        } else {
            winPoint = TyLotteryUtil.capotUtil(res.getHuHInt(), res.getHuGInt());
        }
        return winPoint;
    }

    // 独赢 - 投注操作
    private void capotActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult matRes, Boolean isAll) {
        // The score text is recorded before the status is set, so the bet carries the score it was
        // judged on.
        setAwardResult(bet, matRes, isAll);

        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }


    /*****************************************************************************
     * --------------------------------- 滚球让球 ----------------------------------
     ****************************************************************************/
    private void liveConcede(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        // 结果判断
        if (checkResult(bet, res, isAll)) {
            return;
        }

        // The same bet object is returned, so this reassignment only keeps the call chain
        // readable.
        bet = liveConcedeWinPoint(bet, res, isAll);

        liveConcedeActivity(bet, res, isAll);
    }

    // 滚球让球 - 投注输赢
    private BetTyNoclearingRecord liveConcedeWinPoint(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        // 赛程结果减去投单时比分 = 滚球获得比分
        Integer scoreH = isAll ? res.getFullHInt() - bet.getLiveHScore() : res.getHuHInt() - bet.getLiveHScore();
        // Goals are counted only from the moment of the bet. For example, a bet placed at 1:0 with
        // a full-time result of 3:1 gives scoreH 2 and scoreG 1.
        Integer scoreG = isAll ? res.getFullGInt() - bet.getLiveGScore() : res.getHuGInt() - bet.getLiveGScore();

        // A result lower than the stored live score cannot be settled. The bet is flagged with
        // setLegalLiveScore and returned without a win status, but liveConcedeActivity still
        // records the award result afterward.
        if(scoreH < 0 || scoreG < 0){
            bet.setLegalLiveScore(true);
            return bet;
        }

        // betWho picks the side and how the line is applied. Cases 0 and 2 are mirrored by 1 and 3
        // with win and loss swapped. Values outside 0..3 leave the win status unset.
        Integer win = Integer.valueOf(bet.getBetWho());

        // 单盘口
        if (bet.getOddsProject().split("/").length == 1) {
            // A single line such as "0.5" is compared directly. For case 0 with scoreH 2 and
            // scoreG 1: 2 - 0.5 = 1.5 > 1, so the bet is WIN. With a line of "1", 2 - 1 equals 1,
            // giving PEACE.
            Float num = Float.valueOf(bet.getOddsProject());
            switch (win) {
                case 0:
                    if (scoreH - num > scoreG) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if (scoreH - num < scoreG) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case 1:
                    if (scoreH - num > scoreG) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if (scoreH - num < scoreG) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case 2:
                    // Cases 2 and 3 take the line off the away goals instead of the home goals. So
                    // with the same numbers, scoreG - num decides the outcome.
                    if (scoreH > scoreG - num) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if (scoreH < scoreG - num) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;

                case 3:
                    if (scoreH > scoreG - num) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if (scoreH < scoreG - num) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
            }
        } else {
            // A split line such as "0/0.5" is judged on both halves. Winning both gives WIN,
            // winning one gives WINHALF, losing both gives LOSED, and losing one gives LOSEDHALF.
            // Only the first two parts are read.
            String[] parts = bet.getOddsProject().split("/");
            Float num0 = Float.valueOf(parts[0]);
            Float num1 = Float.valueOf(parts[1]);
            switch (win) {
                case 0:
                    if (scoreH - num0 > scoreG && scoreH - num1 > scoreG) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if (scoreH - num0 > scoreG || scoreH - num1 > scoreG) {
                        // Example for "0.5/1", case 0, scoreH 2, scoreG 1: 1.5 > 1 but 1 is not >
                        // 1, so the bet is WINHALF.
                        bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                    } else if (scoreH - num0 < scoreG && scoreH - num1 < scoreG) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if (scoreH - num0 < scoreG || scoreH - num1 < scoreG) {
                        // Example for "0/0.5", case 0, scoreH 1, scoreG 1: the first half is level
                        // and 0.5 < 1, so the bet is LOSEDHALF.
                        bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                    } else if (scoreH - num0 == scoreG && scoreH - num1 == scoreG) {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case 1:
                    if (scoreH - num0 < scoreG && scoreH - num1 < scoreG) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if (scoreH - num0 < scoreG || scoreH - num1 < scoreG) {
                        bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                    } else if (scoreH - num0 > scoreG && scoreH - num1 > scoreG) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if (scoreH - num0 > scoreG || scoreH - num1 > scoreG) {
                        bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                    } else if (scoreH - num0 == scoreG && scoreH - num1 == scoreG) {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;
                case 2:
                    if (scoreH > scoreG - num0 && scoreH > scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if (scoreH > scoreG - num0 || scoreH > scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                    } else if (scoreH < scoreG - num0 && scoreH < scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if (scoreH < scoreG - num0 || scoreH < scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                    } else if (scoreH == scoreG - num0 && scoreH == scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                    }
                    break;

                case 3:
                    if (scoreH < scoreG - num0 && scoreH < scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.WIN.getValue());
                    } else if (scoreH < scoreG - num0 || scoreH < scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                    } else if (scoreH > scoreG - num0 && scoreH > scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                    } else if (scoreH > scoreG - num0 || scoreH > scoreG - num1) {
                        bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                    }
                    break;
            }
        }
        return bet;
    }

    // 滚球让球 - 投注操作
    private void liveConcedeActivity(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        // The award text uses the actual period score, not the goals counted after the bet.
        setAwardResult(bet, res, isAll);

        // currentVariedActivity works from the win status set above. The status may be unset when
        // betWho is outside 0..3 or the live score flag was raised.
        TyLotteryUtil.currentVariedActivity(bet);
    }


    /*****************************************************************************
     * --------------------------------- 让球投注 ----------------------------------
     ****************************************************************************/
    private void concede(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {

        // 结果判断
        if (checkResult(bet, res, isAll)) {
            return;
        }

        // concedeUtil receives the bet itself, so its handicap line and side take part in building
        // the map.
        Map<String, Integer> winPoint = concedeWinPoint(bet, res, isAll);

        concedeActivity(bet, winPoint, res, isAll);
    }

    // 让球投注 - 投注输赢
    private Map<String, Integer> concedeWinPoint(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        Map<String, Integer> winPoint;
        if (isAll) {
            winPoint = TyLotteryUtil.concedeUtil(bet, res.getFullHInt(), res.getFullGInt());
        } else {
            winPoint = TyLotteryUtil.concedeUtil(bet, res.getHuHInt(), res.getHuGInt());
        }
        return winPoint;
    }

    // 让球投注 - 投注操作
    private void concedeActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes, Boolean isAll) {
        setAwardResult(bet, matRes, isAll);

        // setWinStatus turns the map into the bet's status before the varied-outcome processing
        // reads it.
        bet = TyLotteryUtil.setWinStatus(bet, winPoint);

        TyLotteryUtil.currentVariedActivity(bet);
    }


    /*****************************************************************************
     * ---------------------------------- 大小球点 ----------------------------------
     ****************************************************************************/
    private void soccer(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {

        // 结果判断
        if (checkResult(bet, res, isAll)) {
            return;
        }

        Map<String, Integer> winPoint = soccerWinPoint(bet, res, isAll);

        soccerActivity(bet, winPoint, res, isAll);
    }

    // 大小球点 - 投注输赢
    private Map<String, Integer> soccerWinPoint(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        Map<String, Integer> winPoint;
        if (isAll) {
            // Over/under is judged on total goals only, so the two scores are added before the
            // call.
            winPoint = TyLotteryUtil.soccerUtil(bet, res.getFullHInt() + res.getFullGInt());
        } else {
            winPoint = TyLotteryUtil.soccerUtil(bet, res.getHuHInt() + res.getHuGInt());
        }
        return winPoint;
    }

    // 大小球点 - 投注操作
    private void soccerActivity(BetTyNoclearingRecord bet, Map<String, Integer> winPoint, TyResult matRes, Boolean isAll) {
        setAwardResult(bet, matRes, isAll);

        bet = TyLotteryUtil.setWinStatus(bet, winPoint);

        TyLotteryUtil.currentVariedActivity(bet);
    }


    /*****************************************************************************
     * ---------------------------------- 单双比对 ----------------------------------
     ****************************************************************************/
    private void numbers(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {

        // 结果判断
        if (checkResult(bet, res, isAll)) {
            return;
        }

        // Only the summed goals of the period are passed. The bet's own pick is applied later, in
        // currentOnlyActivity.
        Map<String, Boolean> winPoint = numbersWinPoint(res, isAll);

        numbersActivity(bet, winPoint, res, isAll);
    }

    // 单双比对 - 投注输赢
    private Map<String, Boolean> numbersWinPoint(TyResult res, Boolean isAll) {
        Map<String, Boolean> winPoint;
        if (isAll) {
            winPoint = TyLotteryUtil.numbersUtil(res.getFullHInt() + res.getFullGInt());
        } else {
            winPoint = TyLotteryUtil.numbersUtil(res.getHuHInt() + res.getHuGInt());
        }
        return winPoint;
    }

    // 单双比对 - 投注操作
    private void numbersActivity(BetTyNoclearingRecord bet, Map<String, Boolean> winPoint, TyResult matRes, Boolean isAll) {
        setAwardResult(bet, matRes, isAll);

        TyLotteryUtil.currentOnlyActivity(bet, winPoint);
    }


    /*****************************************************************************
     * ---------------------------------- 波胆比分 ----------------------------------
     ****************************************************************************/
    private void correct(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {

        // 结果判断
        if (checkResult(bet, res, isAll)) {
            return;
        }

        // The marker is a string compared later against the bet's own pick text.
        String winPoint = correctWinPoint(res, isAll);

        correctActivity(bet, winPoint, res, isAll);
    }

    // 波胆比分 - 投注输赢
    private String correctWinPoint(TyResult res, Boolean isAll) {
        String winPoint;
        if (isAll) {
            winPoint = correctUtil(res.getFullHInt(), res.getFullGInt(), isAll);
        } else {
            winPoint = correctUtil(res.getHuHInt(), res.getHuGInt(), isAll);
        }
        return winPoint;
    }

    /**
     * Builds the marker as a result digit (0 home ahead, 1 away ahead, 2 level), then the higher
     * score word, "o", and the lower score word. For example, 3:1 gives "0threeoone", 1:2 gives
     * "1twooone", and 2:2 gives "2twootwo".
     */
    private String correctUtil(Integer scoreH, Integer scoreG, Boolean isAll) {
        String winPoint;


        if (scoreH > scoreG) {
            winPoint = "0" + correctUtil_Way(scoreH) + "o" + correctUtil_Way(scoreG);
        } else if (scoreH < scoreG) {
            winPoint = "1" + correctUtil_Way(scoreG) + "o" + correctUtil_Way(scoreH);
        } else {
            winPoint = "2" + correctUtil_Way(scoreH) + "o" + correctUtil_Way(scoreG);
        }
        // A side with 5 or more goals has no word, so the marker falls back to "2other" even when
        // that side won.
        if (correctUtil_Way(scoreH) == null || correctUtil_Way(scoreG) == null) {
            winPoint = "2other";
        }

        // In the first half, any side above 3 also falls back to "2other". So 4:0 at half-time is
        // "2other", while 4:0 at full-time is "0fourozero".
        if (!isAll && (scoreH > 3 || scoreG > 3) ) {
            winPoint = "2other";
        }

        return winPoint;
    }

    private String correctUtil_Way(Integer score) {
        // Only 0..4 have words. Any other value, including a negative, returns null, and the
        // caller above maps that to "2other".
        switch (score) {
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
        }
        return null;
    }


    // 波胆比分 - 投注操作
    private void correctActivity(BetTyNoclearingRecord bet, String winPoint, TyResult matRes, Boolean isAll) {
        setAwardResult(bet, matRes, isAll);

        // isWinPoint true makes the compared pick betWho followed by oddsProject, e.g. "0" +
        // "threeoone", matching the result-digit prefix of the marker.
        currentSpecialActivity(bet, winPoint, true);
    }


    /*****************************************************************************
     * -------------------------------- 总进球数全场 ---------------------------------
     ****************************************************************************/
    private void goals(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {

        // 结果判断
        if (checkResult(bet, res, isAll)) {
            return;
        }

        // The total of the chosen period is bucketed. This branch always calls goals with isAll
        // true, so the full-time total is used.
        Integer count = isAll ? res.getFullHInt() + res.getFullGInt() : res.getHuHInt() + res.getHuGInt();

        String winPoint = goalsWinPoint(count);

        goalsActivity(bet, winPoint, res, isAll);
    }

    // 总进球数全场 - 投注输赢
    private String goalsWinPoint(Integer count) {
        String winPoint;
        // Buckets are 0-1, 2-3 and 4-6. Everything else, such as 7 or more, falls to "sevenup".
        // For example, a 3:2 result totals 5 and gives "fourtosix".
        if (count == 0 || count == 1) {
            winPoint = "zerotoone";
        } else if (count == 2 || count == 3) {
            winPoint = "twotothree";
        } else if (count > 3 && count < 7) {
            winPoint = "fourtosix";
        } else {
            winPoint = "sevenup";
        }
        return winPoint;
    }

    // 总进球数全场 - 投注操作
    private void goalsActivity(BetTyNoclearingRecord bet, String winPoint, TyResult matRes, Boolean isAll) {
        setAwardResult(bet, matRes, isAll);

        // isWinPoint false, so oddsProject alone must equal the bucket name.
        currentSpecialActivity(bet, winPoint, false);
    }


    /*****************************************************************************
     * -------------------------------- 半场全场 ---------------------------------
     ****************************************************************************/
    private void halfCheered(BetTyNoclearingRecord bet, TyResult res) {
        // Instead of checkResult, all four raw score strings are checked with NumberTool.isDigits,
        // because both periods are needed. Any failure cancels the bet before the Int getters are
        // used.
        if (!NumberTool.isDigits(res.getFullH()) || !NumberTool.isDigits(res.getFullG())
                || !NumberTool.isDigits(res.getHuH()) || !NumberTool.isDigits(res.getHuG())) {
            bet.setCancelled(true);
            return;
        }

        // The marker is two letters, half-time first then full-time: h for home ahead, g for away
        // ahead, d for level. For example, 1:0 at the break and 1:1 at the end gives "hd".
        String winPoint = halfCheeredWinPoint(res);

        halfCheeredActivity(bet, winPoint, res);
    }

    // 半场全场 - 投注输赢
    private String halfCheeredWinPoint(TyResult res) {
        String winPoint = "";
        if (res.getHuHInt() > res.getHuGInt()) {
            winPoint += "h";
        } else if (res.getHuHInt() < res.getHuGInt()) {
            winPoint += "g";
        } else {
            winPoint += "d";
        }

        if (res.getFullHInt() > res.getFullGInt()) {
            winPoint += "h";
        } else if (res.getFullHInt() < res.getFullGInt()) {
            winPoint += "g";
        } else {
            winPoint += "d";
        }
        return winPoint;
    }

    // 半场全场 - 投注操作
    private void halfCheeredActivity(BetTyNoclearingRecord bet, String winPoint, TyResult matRes) {
        String award = halfCheeredAwardResult(matRes);

        // The award text combines both periods, e.g. "1:0 || 1:1", via halfCheeredAwardResult,
        // because setAwardResult covers only one period.
        bet.setAwardResult(award);
        // Current odds become the stored odds minus 1.0, e.g. 4.5 becomes 3.5. This is the only
        // market in this class that sets current odds.
        bet.setCurrentOdds(DoubleTool.subtract(bet.getOdds(), 1.0));

        // The pick is compared by oddsProject alone against the two-letter marker.
        currentSpecialActivity(bet, winPoint, false);
    }

    private String halfCheeredAwardResult(TyResult matRes) {
        String award = "";
        award += matRes.getHuHInt() + ":" + matRes.getHuGInt();
        award += " || ";
        award += matRes.getFullHInt() + ":" + matRes.getFullGInt();
        return award;
    }


    /*****************************************************************************
     * --------------------------------- 公用方法 -----------------------------------
     ****************************************************************************/

    // 赛果比分文本
    private String getAward(TyResult matRes, Boolean isAll) {
        String award;
        if (isAll) {
            award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
        } else {
            award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
        }
        return award;
    }

    // 投注操作 - 赛果比分
    private void setAwardResult(BetTyNoclearingRecord bet, TyResult matRes, Boolean isAll) {
        // isAll chooses the full-time or first-half score, formatted as "home:away".
        String award = getAward(matRes, isAll);
        bet.setAwardResult(award);
    }

    // 投注操作 - 对比处理
    private void currentSpecialActivity(BetTyNoclearingRecord bet, String winPoint, boolean isWinPoint) {
        // The pick text is built to match the marker's format: picks with a result digit prefix it
        // with betWho, and the others use oddsProject alone.
        String point = isWinPoint ? bet.getBetWho() + bet.getOddsProject() : bet.getOddsProject();
        // Equality is an exact, case-sensitive string match. Any other pick, including a
        // formatting variant, settles as LOSED.
        if (winPoint.equals(point)) {
            bet.setWinStatus(WinStatusEnum.WIN.getValue());
        } else {
            bet.setWinStatus(WinStatusEnum.LOSED.getValue());
        }
        // The win status must be set before this call, because the bet is handed to the handicap
        // object created from the bet's plate value.
        HandicapFactory.createHandicap(bet.getPlate()).calResult(bet);
    }

    // 比分结果判断
    private boolean checkResult(BetTyNoclearingRecord bet, TyResult res, Boolean isAll) {
        // Returns true after cancelling the bet when the needed period's result is not available,
        // as reported by isFull or isHu. Callers return at once, so a cancelled bet gets no award
        // result or win status here.
        if (isAll) {
            if (!res.isFull()) {
                bet.setCancelled(true);
                return true;
            }
        } else {
            if (!res.isHu()) {
                bet.setCancelled(true);
                return true;
            }
        }
        return false;
    }
}
