/*
 * Builds the football form of a bet, following the same shape as the basketball handle. The
 * betting-detail record gets the TYZQ category and converted odds, and two display maps are built.
 * Bet type codes fall into ranges: 301xxxx pre-match and 302xxxx in-play moneyline, handicap,
 * totals and odd/even; 303xxxx correct score; 304xxxx first-half correct score; 305xxxx total
 * goals; 306xxxx half/full time; 3070000 parlay. Private helpers turn the word tokens in betDetail
 * into score, goal-range and half/full labels for those maps.
 */
package so.wwb.sportbox.service.merchant.betting.handle;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import org.soul.commons.log.Log;
import org.soul.commons.log.LogFactory;

import so.wwb.sportbox.model.enums.game.GameCategoryEnum;
import so.wwb.sportbox.model.enums.game.PlateEnum;
import so.wwb.sportbox.model.enums.match.IsMixEnum;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.BetInfoVo;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;

/**
 *  足球的投注记录处理类
 */
public class FootballHandle extends BaseBetHandle<GeFootball> {

    /**
     * Supplies the game code and name written into every football betting-detail record.
     */
    private GameCategoryEnum TYZQ =GameCategoryEnum.TYZQ;

    private Log LOG = LogFactory.getLog(FootballHandle.class);

    @Override
    public BetInfoVo betMain(BetInfoVo info) {

        return bet(info);
    }

    @Override
    void setBettingDetails(TyBettingDetails bet, BetInfoVo info) {

        // Uses the same single-versus-mix odds rule as basketball: only the string "0" converts by
        // plate and play, and otherwise the stored odds minus one is used.
        bet.setBetContent(getRemark(info)); //备注
        bet.setPlayName(getBetZqType(info));//玩法名称
        bet.setGameId(TYZQ.getCode()); //盘口id
        bet.setGameName(TYZQ.getTrans());//盘口名称
        if ("0".equals(bet.getIsMix())) {
            // 单式投注按盘口和玩法换算当前赔率
            bet.setCurrentOdds(getLotteryOdds(info));
        } else {
            bet.setCurrentOdds(BigDecimal.valueOf(bet.getOdds().doubleValue()).subtract(BigDecimal.ONE));
        }

    }

    @Override
    protected Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<String, String>();
        Integer i = Integer.valueOf(info.getBetType());
        // The exclusive bounds cover 3030001 to 3049999, so full-game and first-half correct score
        // both show their score through bdPoint.
        if (i >3030000&&i<3050000){
            //波胆（全场及上半场）
            map.put("team1", mat.getHteam());
            // betWho 0 keeps the score home-first and any other value reverses it, so "threeoone"
            // with betWho 1 gives "1:3".
            map.put("bdPoint", stringUtilBD(info.getBetDetail(),Integer.valueOf(info.getBetWho())));
            map.put("team2", mat.getGteam());
        } else if (i == 3010012 || i == 3010022 || i == 3020012 || i == 3020022) { //让球   主客
            switch (Integer.valueOf(info.getBetWho())) {
                case 0:
                case 1:
                    map.put("team1", mat.getHteam());
                    map.put("point", info.getBetDetail());
                    map.put("team2", mat.getGteam());
                    map.put("isHteam", "Y");
                    break;
                case 2:
                case 3:
                    map.put("team1", mat.getHteam());
                    map.put("point", info.getBetDetail());
                    map.put("team2", mat.getGteam());
                    map.put("isHteam", "N");
                    break;
                default:
                    break;
            }
        } else {
            map.put("team1", mat.getHteam());
            map.put("team2", mat.getGteam());
        }
        // In-play bets also carry the score at bet time, such as "1:0" from hs 1 and gs 0.
        if (info.isLive()) {
            map.put("rePoint", info.getHs() + ":" + info.getGs());
        }

        return map;
    }


    /**
     * 处理第二行信息
     */
    @Override
    protected Map<String, String> getProjectTwo(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<String, String>();
        Integer i = Integer.valueOf(info.getBetType());
        // Since && binds tighter than ||, this accepts the two open ranges of pre-match and
        // in-play plain plays; the exact value 3020000 matches neither.
        if (i > 3010000 && i < 3020000 || (i > 3020000 && i < 3030000)) {
            // In-play codes drop by 10000 so they share the pre-match cases; 3020012 becomes
            // 3010012.
            if (i > 3020000) { //滚球投注类型减10000，与非滚球类型对齐
                i = i - 10000;
            }
            // The offset turns codes into small case numbers. 3010012 becomes 2 (handicap) and
            // 3010021 becomes 11 (first-half moneyline).
            i = i - 3010010;
            switch (i) {
                case 1: //足球  独赢
                case 11:  //足球 独赢-上半场
                    switch (Integer.valueOf(info.getBetWho())) {
                        case 0:
                            map.put("betWho", mat.getHteam());
                            break;
                        case 1:
                            map.put("betWho", mat.getGteam());
                            break;
                        case 2:
                            map.put("betWho", "和局");
                            break;
                        default:
                            break;
                    }
                    break;
                case 2:   //足球 让球
                case 12:  //足球 让球-上半场
                    switch (Integer.valueOf(info.getBetWho())) {
                        case 0:
                        case 2:
                            map.put("betWho", mat.getHteam());
                            break;
                        case 1:
                        case 3:
                            map.put("betWho", mat.getGteam());
                            break;
                        default:
                            break;
                    }
                    break;
                case 3:   //足球 大小
                case 13: // 足球 大小-上半场
                    switch (Integer.valueOf(info.getBetWho())) {
                        case 0:
                            map.put("betWho", "大" + info.getBetDetail());
                            break;
                        case 1:
                            map.put("betWho", "小" + info.getBetDetail());
                            break;

                        default:
                            break;
                    }
                    break;
                // Odd/even exists only for the full game; a case 14 code falls to default and gets
                // no betWho.
                case 4:  //足球 单双
                    switch (Integer.valueOf(info.getBetWho())) {
                        case 0:
                            map.put("betWho", "双");
                            break;
                        case 1:
                            map.put("betWho", "单");
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        } else {
            // Correct-score selections show an empty betWho, because the score itself goes into
            // bdPoint in the first map.
            if (i > 3030000&&i<3040000) { //波胆  1:0
                map.put("betWho", "");
            }
            if (i > 3040000&&i<3050000) { //半场波胆  1:0
                map.put("betWho", "");
            }

            // Total-goals and half/full codes decode betDetail tokens. An unknown token yields a
            // null betWho.
            if (i > 3050000&&i<3060000) { //总进球数    0~1
                map.put("betWho", stringRQS(info.getBetDetail()));
            }
            if (i > 3060000&&i<3070000) { //半场/全场    主队/主队
                map.put("betWho", stringUtil(info.getBetDetail(),mat));
            }
        }
        map.put("leagueName", mat.getLeagueName());

        // Same tail as basketball: league always, parlay play name only for non-SINGLE bets, and
        // odds from showOdds or else betOdds.
        if (IsMixEnum.SINGLE != info.getIsMix()) {
            map.put("mixType", getBetZqType(info));
        }
        map.put("odds", info.getShowOdds() != null ? info.getShowOdds().toString() : info.getBetOdds());
        return map;
    }

    /**
     * 处理半场全场 使用HGD表示主（h）客(g)和(d)
     */
    private String stringUtil(String detail, TyMatches zqmat) {
        // detail holds the half-time letter then the full-time letter, so "hd" gives "<home team>
        // / 和". Fewer than two characters throws StringIndexOutOfBoundsException.
        String s1 = detail.substring(0, 1);
        String s2 = detail.substring(1, 2);
        return stringUtilHGD(s1,zqmat) + " / " + stringUtilHGD(s2,zqmat);
    }

    /**
     * Maps h to the home team, g to the away team and d to a draw. Any other letter returns null,
     * which the caller's concatenation prints as "null".
     */
    private String stringUtilHGD(String s,TyMatches zqmat) {
        if ("h".equals(s)) {
            return  zqmat.getHteam();
        } else if ("g".equals(s)) {
            return  zqmat.getGteam();
        } else if ("d".equals(s)) {
            return "和";
        } else {
            return null;
        }
    }
    //使用数字表示队伍 比分 oneozero:即1:0 other:其它比分
    private String stringUtilBD(String detail,Integer who) {

        // Turns a word score token into digits. Uneven scores depend on who, while level scores
        // and "other" ignore it. An unmatched token returns null.
        if ("oneozero".equals(detail)) return who==0?"1:0":"0:1";
        else if ("twoozero".equals(detail)) return who==0?"2:0":"0:2";
        else if ("twooone".equals(detail)) return who==0?"2:1":"1:2";
        else if ("threeozero".equals(detail)) return who==0?"3:0":"0:3";
        else if ("threeoone".equals(detail)) return who==0?"3:1":"1:3";
        else if ("threeotwo".equals(detail)) return who==0?"3:2":"2:3";
        else if ("fourozero".equals(detail)) return who==0?"4:0":"0:4";
        else if ("fouroone".equals(detail)) return who==0?"4:1":"1:4";
        else if ("fourotwo".equals(detail)) return who==0?"4:2":"2:4";
        else if ("fourothree".equals(detail)) return who==0?"4:3":"3:4";
        else if ("zeroozero".equals(detail)) return "0:0";
        else if ("oneoone".equals(detail)) return "1:1";
        else if ("twootwo".equals(detail)) return "2:2";
        else if ("threeothree".equals(detail)) return "3:3";
        else if ("fourofour".equals(detail)) return "4:4";
        else if ("other".equals(detail)) return "其它";
        else return null;
    }
    //处理总进球数区间
    private String stringRQS(String detail) {
        // Maps a goal-range token to its display range; an unmatched token returns null.
        if ("zerotoone".equals(detail)) return  "0~1";
        else if ("twotothree".equals(detail)) return "2~3";
        else if ("fourtosix".equals(detail)) return "4~6";
        else if ("sevenup".equals(detail)) return "7up";
        else return null;
    }

    /**
     * The switch names the plain plays and the parlay. Codes not listed keep the empty string
     * unless a range check below sets them.
     */
    public String getBetZqType(BetInfoVo info) {
        String res = "";
        Integer type = Integer.valueOf(info.getBetType());
        switch (type) {
            case 3010011:  //足球  独赢
                res = "独赢";
                break;
            case 3010012: //足球  让球
                res = "让球";
                break;
            case 3010013:   //足球大小
                res = "大小";
                break;
            case 3010014:     //足球单双
                res = "单双";
                break;
            case 3010021:     //足球 上半场独赢
                res = "独赢-上半场";
                break;
            case 3010022:     //足球让球-上半场
                res = "让球-上半场";
                break;
            case 3010023:     //足球 大小-上半场
                res = "大小-上半场";
                break;
            case 3020011: //滚球 足球
                res = "滚球 独赢";
                break;
            case 3020012:  //滚球 足球  让球
                res = "滚球 让球";
                break;
            case 3020013: //滚球 足球 大小
                res = "滚球 大小";
                break;
            case 3020014:   //滚球 足球 单双
                res = "滚球 单双";
                break;
            case 3020021:
                res = "滚球 上半场独赢";
                break;
            case 3020022:  //滚球 足球 让球-上半场
                res = "滚球 让球-上半场";
                break;
            case 3020023: //滚球 足球 大小-上半场
                res = "滚球 大小-上半场";
                break;
            // The parlay name appends the leg count, so four entries in getInfos give "综合过关(4串1)".
            case 3070000: //足球 过关
                res = "综合过关";
                res += "(" + info.getInfos().size() + "串1)";
                break;
        }

        // The range checks run after the switch and name whole families. None of their ranges
        // includes a code the switch sets, so they never overwrite a switch result.
        if (type > 3030000&&type<3040000) {  res = "波胆"; }

        if (type > 3040000&&type<3050000) {
            res = "波胆-上半场";
        }

        if (type > 3050000&&type<3060000) {  res = "总进球数"; }

        if (type > 3060000&&type<3070000) {  res = "半场/全场"; }

        return res;
    }

    private BigDecimal getLotteryOdds(BetInfoVo vo) {
        Integer type = Integer.valueOf(vo.getBetType());
        // A European plate always subtracts one, whatever the play.
        if (PlateEnum.EUROPE ==vo.getPlate()) {
           return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(BigDecimal.ONE);
        }


        // Handicap and total odds, full-game and first-half, pre-match and in-play, pass through
        // unchanged, so 0.95 stays 0.95. Every other play subtracts one, so a moneyline 2.10 gives
        // 1.10.
        switch (type) {
            case 3010012:
            case 3010013:
            case 3010022:
            case 3010023:
            case 3020012:
            case 3020013:
            case 3020022:
            case 3020023:
                return new BigDecimal(String.valueOf(vo.getShowOdds()));
                default:
                    return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(BigDecimal.ONE);
        }


    }





}
