/*
 * Settles sports bets from final scores. Static helpers turn scores or totals into result maps,
 * and companion methods write a status onto a BetTyNoclearingRecord and pass it to the handler
 * that HandicapFactory picks by the bet's plate. capotUtil and numbersUtil return Boolean maps
 * keyed by outcome code, which currentOnlyActivity reads through isWin to set WIN or LOSED.
 * concedeUtil, soccerUtil and teamPointResult return Integer maps holding a WinStatusEnum value
 * under the key betWho + oddsProject, the same key setWinStatus rebuilds to read the value back.
 * The class keeps no state between calls, so the map and the bet given to the status setter must
 * come from the same bet.
 */
package so.wwb.sportbox.utils;

import java.util.HashMap;
import java.util.Map;

import org.soul.commons.enums.EnumTool;

import so.wwb.sportbox.model.common.enums.WinStatusEnum;
import so.wwb.sportbox.model.merchant.bet.po.BetTyNoclearingRecord;
import so.wwb.sportbox.service.merchant.bet.HandicapFactory;

/**
 * @Description: 体育开奖工具类
 */
public class TyLotteryUtil {

    /**
     * Only static helpers live here, so instances are never needed.
     */
    private TyLotteryUtil() {
    }

    /**
     * 主胜/客胜/平的计算
     * @param scoreH
     * @param scoreG
     * @return
     */
    public static Map<String, Boolean> capotUtil(Integer scoreH, Integer scoreG) {
        // Capacity 3 with load factor 1 rounds the table up to 4 buckets, which holds the three
        // fixed keys without a resize.
        Map<String, Boolean> res = new HashMap<>(3, 1f);
        // The Integer arguments are unboxed, so a null score throws NullPointerException. Key "0"
        // is true when the home score is higher, key "1" when the guest score is higher and key
        // "2" on a draw; exactly one key is true.
        if (scoreH > scoreG) {
            res.put("0", true);
            res.put("1", false);
            res.put("2", false);
        } else if (scoreH < scoreG) {
            res.put("0", false);
            res.put("1", true);
            res.put("2", false);
        } else {
            res.put("0", false);
            res.put("1", false);
            res.put("2", true);
        }
        return res;
    }

    /**
     * 让球的计算
     * @param bet
     * @param scoreH
     * @param scoreG
     * @return
     */
    public static Map<String, Integer> concedeUtil(BetTyNoclearingRecord bet, Integer scoreH, Integer scoreG) {
        // Results are keyed by the bet's side code joined with its line, for example betWho "0"
        // and oddsProject "0.5" give "00.5".
        Map<String, Integer> res = new HashMap<>(2, 1f);
        //唯一标识，区分多个点
        String point = bet.getBetWho() + bet.getOddsProject();
        if (res.get(point) == null) {
            //如果不存在该标识
            Integer win = Integer.valueOf(bet.getBetWho());
            // A line with no slash is a single handicap; a value such as "0/0.5" is a split line
            // handled in the else branch.
            if (bet.getOddsProject().split("/").length == 1) {
                // The subtraction below mixes int and float, so it runs in float; halves and
                // quarters are exact binary fractions, so whole-goal ties still compare equal.
                Float num = Float.valueOf(bet.getOddsProject());
                // betWho must parse as an integer; any code other than 0 to 3 matches no case and
                // leaves the map empty.
                switch (win) {
                    //主队
                    case 0:
                        if (scoreH - num > scoreG) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (scoreH - num < scoreG) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                    //客队
                    case 1:
                        if (scoreH - num > scoreG) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else if (scoreH - num < scoreG) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                    case 2:
                        if (scoreH > scoreG - num) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (scoreH < scoreG - num) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                    case 3:
                        // Mirror of case 2: a home score above the reduced guest score is a LOSED
                        // here.
                        if (scoreH > scoreG - num) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else if (scoreH < scoreG - num) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                }
            } else {
                //带有“/”的让球
                String[] s = bet.getOddsProject().split("/");
                // Only the first two pieces are read, so "0/0.5/1" would settle on 0 and 0.5
                // alone; a value with no piece before the slash fails to parse.
                Float num0 = Float.valueOf(s[0]);
                Float num1 = Float.valueOf(s[1]);
                switch (win) {
                    //主队
                    case 0:
                        // Each half of the stake is settled on one piece. Both halves winning
                        // gives WIN, one winning gives WINHALF, and both losing gives LOSED. For
                        // example, 2-1 with "0.5/1" gives 1.5 > 1 but 1 = 1, so WINHALF.
                        if (scoreH - num0 > scoreG && scoreH - num1 > scoreG) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (scoreH - num0 > scoreG || scoreH - num1 > scoreG) {
                            res.put(point, WinStatusEnum.WINHALF.getValue());
                        } else if (scoreH - num0 < scoreG && scoreH - num1 < scoreG) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else if (scoreH - num0 < scoreG || scoreH - num1 < scoreG) {
                            res.put(point, WinStatusEnum.LOSEDHALF.getValue());
                        } else if (scoreH - num0 == scoreG && scoreH - num1 == scoreG) {
                            // This point is reached only when neither half won or lost, so both
                            // differences equal the guest score. With 1-1 and "0/0.5" the earlier
                            // check already gives LOSEDHALF, because 0.5 < 1.
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                    //客队
                    case 1:
                        // Same half-by-half order as case 0 with the directions reversed: both
                        // halves below the guest score give WIN.
                        if (scoreH - num0 < scoreG && scoreH - num1 < scoreG) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (scoreH - num0 < scoreG || scoreH - num1 < scoreG) {
                            res.put(point, WinStatusEnum.WINHALF.getValue());
                        } else if (scoreH - num0 > scoreG && scoreH - num1 > scoreG) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else if (scoreH - num0 > scoreG || scoreH - num1 > scoreG) {
                            res.put(point, WinStatusEnum.LOSEDHALF.getValue());
                        } else if (scoreH - num0 == scoreG && scoreH - num1 == scoreG) {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                    case 2:
                        // Split version of case 2, with each piece taken off the guest score and
                        // the same order of WIN, WINHALF, LOSED, LOSEDHALF and PEACE.
                        if (scoreH > scoreG - num0 && scoreH > scoreG - num1) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (scoreH > scoreG - num0 || scoreH > scoreG - num1) {
                            res.put(point, WinStatusEnum.WINHALF.getValue());
                        } else if (scoreH < scoreG - num0 && scoreH < scoreG - num1) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else if (scoreH < scoreG - num0 || scoreH < scoreG - num1) {
                            res.put(point, WinStatusEnum.LOSEDHALF.getValue());
                        } else if (scoreH == scoreG - num0 && scoreH == scoreG - num1) {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                    case 3:
                        // Split version of case 3: the home score falling below both reduced guest
                        // scores is a full WIN.
                        if (scoreH < scoreG - num0 && scoreH < scoreG - num1) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (scoreH < scoreG - num0 || scoreH < scoreG - num1) {
                            res.put(point, WinStatusEnum.WINHALF.getValue());
                        } else if (scoreH > scoreG - num0 && scoreH > scoreG - num1) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else if (scoreH > scoreG - num0 || scoreH > scoreG - num1) {
                            res.put(point, WinStatusEnum.LOSEDHALF.getValue());
                        } else if (scoreH == scoreG - num0 && scoreH == scoreG - num1) {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                }
            }
        }
        return res;
    }

    /**
     * 总数大小的计算
     * @param bet
     * @param count
     * @return
     */
    public static Map<String, Integer> soccerUtil(BetTyNoclearingRecord bet, Integer count) {
        // One-argument constructor, so the default load factor applies; the single result entry
        // fits either way.
        Map<String, Integer> res = new HashMap<>(2);
        // Same key scheme as concedeUtil, so setWinStatus can read the result back.
        String point = bet.getBetWho() + bet.getOddsProject();
        if (res.get(point) == null) {
            //如果不存在该标识
            Integer win = Integer.valueOf(bet.getBetWho());
            if (bet.getOddsProject().split("/").length == 1) {
                Float num = Float.valueOf(bet.getOddsProject());
                // Code 0 is the over side and code 1 the under side; any other code leaves the map
                // empty.
                switch (win) {
                    //大
                    case 0:
                        if (count > num) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (count < num) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                    //小
                    case 1:
                        if (count < num) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (count > num) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else {
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                }
            } else {
                //带有“/”的盘口
                String[] s = bet.getOddsProject().split("/");
                // Both pieces of a split total must parse as numbers; further pieces are ignored.
                Float num0 = Float.valueOf(s[0]);
                Float num1 = Float.valueOf(s[1]);
                switch (win) {
                    //大
                    case 0:
                        // For example, over on "2/2.5" with a total of 2: neither piece is beaten,
                        // and 2 < 2.5, so LOSEDHALF. A total of 3 beats both pieces, so WIN.
                        if (count > num0 && count > num1) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (count > num0 || count > num1) {
                            res.put(point, WinStatusEnum.WINHALF.getValue());
                        } else if (count < num0 && count < num1) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else if (count < num0 || count < num1) {
                            res.put(point, WinStatusEnum.LOSEDHALF.getValue());
                        } else{
                            // Reached only when the total equals both pieces, which needs two
                            // equal pieces.
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                    case 1:
                        // The under side settles in the same order as the over side with the
                        // comparisons reversed. A total of 2 on "2/2.5" gives WINHALF.
                        if (count < num0 && count < num1) {
                            res.put(point, WinStatusEnum.WIN.getValue());
                        } else if (count < num0 || count < num1) {
                            res.put(point, WinStatusEnum.WINHALF.getValue());
                        } else if (count > num0 && count > num1) {
                            res.put(point, WinStatusEnum.LOSED.getValue());
                        } else if (count > num0 || count > num1) {
                            res.put(point, WinStatusEnum.LOSEDHALF.getValue());
                        } else{
                            res.put(point, WinStatusEnum.PEACE.getValue());
                        }
                        break;
                }
            }
        }
        return res;
    }

    /**
     * 单双的计算
     * @param count
     * @return
     */
    public static Map<String, Boolean> numbersUtil(Integer count) {
        Map<String, Boolean> res = new HashMap<>(2, 1f);
        // The low-bit test also works for negative values in two's complement; a null count throws
        // on unboxing.
        if ((count & 1 )== 0) {
            //开奖结果为双
            res.put("0", true);
            // Key "0" marks an even result and key "1" an odd result; both keys are always
            // present.
            res.put("1", false);
        } else {
            res.put("1", true);
            res.put("0", false);
        }
        return res;
    }

    /**
     * 大小 单双 点球
     * @param bet
     * @param res
     */
    public static BetTyNoclearingRecord currentOnlyActivity(BetTyNoclearingRecord bet, Map<String, Boolean> res) {
        // With no explicit key, isWin looks up the bet's betWho code in the map.
        return currentOnlyActivity(bet, res, null);
    }

    /**
     * 大小 单双 点球(重载)
     * @param bet
     * @param res
     * @param point 若点球时，有可能有大小还有点球
     */
    public static BetTyNoclearingRecord currentOnlyActivity(BetTyNoclearingRecord bet, Map<String, Boolean> res, String point) {
        // The point argument lets a caller pick a different key when one map holds results for
        // more than one kind of bet.
        return isWin(bet, res, point);
    }

    /**
     * 按盘口计算结算结果
     * @param bet
     * @return
     */
    public static BetTyNoclearingRecord currentVariedActivity(BetTyNoclearingRecord bet) {
        // No status is set here before the bet goes to the plate's handler, so the handler sees
        // whatever status the bet already carries, such as one written by setWinStatus.
        return HandicapFactory.createHandicap(bet.getPlate()).calResult(bet);
    }


    //根据开奖结果设置胜负，再按盘口结算
    private static BetTyNoclearingRecord isWin(BetTyNoclearingRecord bet, Map<String, Boolean> res, String point) {
        // The explicit point, when given, replaces betWho as the lookup key.
        String tempPoint = point == null ? bet.getBetWho() : point;
        // The Boolean is unboxed, so a key missing from the map throws NullPointerException
        // instead of counting as a loss.
        if (res.get(tempPoint)) {
            bet.setWinStatus(WinStatusEnum.WIN.getValue());
        } else {
            bet.setWinStatus(WinStatusEnum.LOSED.getValue());
        }
        // The status is written first so the handler chosen by plate receives the settled bet; the
        // handler's return value becomes the result.
        bet = HandicapFactory.createHandicap(bet.getPlate()).calResult(bet);
        return bet;
    }

    /**
     * 根据计算结果设置输赢状态
     * @param bet
     * @param res
     * @return
     */
    public static BetTyNoclearingRecord setWinStatus(BetTyNoclearingRecord bet, Map<String, Integer> res) {
        // The key must be built the same way as in concedeUtil, soccerUtil and teamPointResult, or
        // the lookup finds nothing.
        String point = bet.getBetWho() + bet.getOddsProject();
        // The stored Integer is turned into its string form, and EnumTool is asked for the
        // WinStatusEnum constant that matches it.
        WinStatusEnum winStatusEnum = EnumTool.enumOf(WinStatusEnum.class, String.valueOf(res.get(point)));
        // Each case writes back the value of the constant it matched, and the default case leaves
        // the bet's existing status unchanged.
        switch (winStatusEnum) {
            case LOSED:
                bet.setWinStatus(WinStatusEnum.LOSED.getValue());
                break;
            case LOSEDHALF:
                bet.setWinStatus(WinStatusEnum.LOSEDHALF.getValue());
                break;
            case PEACE:
                bet.setWinStatus(WinStatusEnum.PEACE.getValue());
                break;
            case WINHALF:
                bet.setWinStatus(WinStatusEnum.WINHALF.getValue());
                break;
            case WIN:
                bet.setWinStatus(WinStatusEnum.WIN.getValue());
                break;
            default:
                break;
        }
        return bet;
    }

    /**
     * 主队/客队得分大小的计算
     * @param bet
     * @return
     */
    public static Map<String, Integer> teamPointResult(BetTyNoclearingRecord bet, Integer hscore, Integer gscore) {
        // The result is keyed the same way as the other Integer maps, so setWinStatus reads it
        // back directly.
        String point = bet.getBetWho() + bet.getOddsProject();
        Integer win = Integer.valueOf(bet.getBetWho());
        // This method has no split-line branch, so oddsProject must be a single number; a value
        // like "0.5/1" throws NumberFormatException.
        Float betScore = Float.valueOf(bet.getOddsProject());
        Map<String, Integer> result = new HashMap<>(2, 1f);
        // Codes 0 and 1 compare the home score against the line, and codes 2 and 3 compare the
        // guest score; the even code wins above the line and the odd code wins below it.
        switch (win) {
            case 0:
                if (hscore > betScore) {
                    result.put(point, WinStatusEnum.WIN.getValue());
                } else if (hscore < betScore) {
                    result.put(point, WinStatusEnum.LOSED.getValue());
                } else {
                    result.put(point, WinStatusEnum.PEACE.getValue());
                }
                break;
            case 1:
                if (hscore < betScore) {
                    result.put(point, WinStatusEnum.WIN.getValue());
                } else if (hscore > betScore) {
                    result.put(point, WinStatusEnum.LOSED.getValue());
                } else {
                    result.put(point, WinStatusEnum.PEACE.getValue());
                }
                break;
            case 2:
                // Same rule as code 0, but applied to the guest score.
                if (gscore > betScore) {
                    result.put(point, WinStatusEnum.WIN.getValue());
                } else if (gscore < betScore) {
                    result.put(point, WinStatusEnum.LOSED.getValue());
                } else {
                    result.put(point, WinStatusEnum.PEACE.getValue());
                }
                break;
            case 3:
                if (gscore < betScore) {
                    result.put(point, WinStatusEnum.WIN.getValue());
                } else if (gscore > betScore) {
                    result.put(point, WinStatusEnum.LOSED.getValue());
                } else {
                    result.put(point, WinStatusEnum.PEACE.getValue());
                }
                break;
            // Any other code puts nothing into the map, so the result comes back empty.
            default:
                break;
        }
        return result;
    }

}
