/*
 * Turns a volleyball bet request into the values stored on its betting record and into the text
 * fragments describing the bet, driven by bet-type codes from 3310010 to 3340000. It follows the
 * same path as the tennis handler: betMain runs the inherited bet flow, and setBettingDetails,
 * getProjectOne and getProjectTwo fill in volleyball values. Codes 3310xxx carry plain labels,
 * 3320xxx the 滚球 variants, the three 3330xxx codes the 赛盘投注 score-line plays and 3340000 the
 * parlay. Its label helpers slice the home-team text only when it holds both a dash and an opening
 * bracket.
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
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;

public class VolleyballHandle extends BaseBetHandle<GeVolleyball> {
    // 打印log
    private Log LOG = LogFactory.getLog(VolleyballHandle.class);

    @Override
    public BetInfoVo betMain(BetInfoVo info) {
        // Delegates to the inherited bet method; volleyball values come from the overridden hooks
        // here.
        return bet(info);
    }

    /**
     * 赋值bettingDetails其他参数
     */
    @Override
    void setBettingDetails(TyBettingDetails bet, BetInfoVo info) {
        bet.setBetContent(this.getRemark(info));
        bet.setPlayName(getBetPqType(info));
        bet.setGameId(GameCategoryEnum.TYPQ.getCode());
        bet.setGameName(GameCategoryEnum.TYPQ.getTrans());
        // The string "0" on the record's isMix selects plate-based odds from getLotteryOdds; other
        // values take the record odds minus one.
        if ("0".equals(bet.getIsMix())) {
            bet.setCurrentOdds(getLotteryOdds(info));
        } else {
            // E.g. record odds 1.90 store 0.90; the value passes through a double first.
            bet.setCurrentOdds(BigDecimal.valueOf(bet.getOdds().doubleValue()).subtract(BigDecimal.ONE));
        }
    }

    private BigDecimal getLotteryOdds(BetInfoVo vo) {
        // European plate odds lose one regardless of bet type, e.g. 1.75 gives 0.75.
        if (PlateEnum.EUROPE == vo.getPlate()) {
            return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1));
        }
        Integer type = Integer.valueOf(vo.getBetType());
        // On other plates the handicap, total-points and team-points codes, plain and 滚球, keep the
        // shown odds unchanged; all other codes subtract one, and a null showOdds ends in
        // NumberFormatException.
        switch (type) {
            case 3310020:
            case 3310030:
            case 3310050:
            case 3320010:
            case 3320020:
            case 3320040:
                return new BigDecimal(String.valueOf(vo.getShowOdds()));
            default:
                return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1));
        }
    }

    public String getBetPqType(BetInfoVo info) {
        String res = "";
        // betType must be numeric; an unlisted code yields the empty string.
        Integer type = Integer.valueOf(info.getBetType());
        switch (type) {
            case 3310010:
                res = "独赢";
                break;
            case 3310020:
                // The handicap label comes from letBureau on the home-team name, e.g. Team - (第1局)
                // gives 让分 - 第1局.
                res = letBureau(info.getMat().getHteam());
                break;
            case 3310030:
                // Total-points plays prefix 总分 to the bigAndSmall result, which adds a suffix only
                // for bracket text containing 第.
                res = "总分：" + bigAndSmall(info.getMat().getHteam());
                break;
            case 3310040:
                res = "单式单双";
                break;
            case 3310050:
                res = "球队得分：" + bigAndSmall(info.getMat().getHteam());
                break;
            // The 3320xxx codes are ordered differently: 3320010 is the handicap, 3320030 the
            // plain winner.
            case 3320010:
                res = "滚球 " + letBureau(info.getMat().getHteam());
                break;
            case 3320020:
                res = "滚球 总分：" + bigAndSmall(info.getMat().getHteam());
                break;
            case 3320030:
                res = "滚球 独赢";
                break;
            case 3320040:
                res = "滚球 球队得分：" + bigAndSmall(info.getMat().getHteam());
                break;
            // The three 3330xxx codes share one label; their scores are rendered by getProjectOne
            // through stringUtilSPTZ.
            case 3330010:
                res = "赛盘投注";
                break;
            case 3330020:
                res = "赛盘投注";
                break;
            case 3330030:
                res = "赛盘投注";
                break;
            case 3340000:
                res = "综合过关";
                // Appends the leg count, e.g. two entries in getInfos() give (2串1); a null list
                // throws.
                res += "(" + info.getInfos().size() + "串1)";
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * 截取拼接投注方案和报单数据的中间部分（一）
     */
    @Override
    protected Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<>();
        Integer i = Integer.valueOf(info.getBetType());
        // The open range 3330001 to 3339999 covers every 3330xxx score-line code.
        if (i > 3330000 && i < 3340000) {
            map.put("team1", mat.getHteam()); // 主队
            map.put("point", stringUtilSPTZ(info.getBetDetail(), Integer.valueOf(info.getBetWho())));
            map.put("team2", mat.getGteam()); // 客队
        } else if (i == 3310020 || i == 3320010) {
            // betWho 0 or 1 marks isHteam Y and 2 or 3 marks N; other values leave the map empty.
            switch (Integer.valueOf(info.getBetWho())) {
                case 0:
                case 1:
                    map.put("team1", mat.getHteam()); // 主队
                    map.put("point", info.getBetDetail());
                    map.put("team2", mat.getGteam()); // 客队
                    map.put("isHteam", "Y");
                    break;
                case 2:
                case 3:
                    map.put("team1", mat.getHteam()); // 主队
                    map.put("point", info.getBetDetail());
                    map.put("team2", mat.getGteam()); // 客队
                    map.put("isHteam", "N");
                    break;
                default:
                    break;
            }
        } else {
            map.put("team1", mat.getHteam()); // 主队
            map.put("team2", mat.getGteam()); // 客队
        }
        return map;
    }

    /**
     * 截取拼接投注方案和报单数据的中间部分（二）
     */
    @Override
    protected Map<String, String> getProjectTwo(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<>();
        Integer i = Integer.valueOf(info.getBetType());
        // Fills betWho by bet type, then adds leagueName and odds unconditionally and mixType for
        // non-single bets.
        switch (i) {
            case 3310010: // 独赢
            case 3320030: // 滚球独赢
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: // 主
                        map.put("betWho", mat.getHteam());
                        break;
                    case 1: // 客
                        map.put("betWho", mat.getGteam());
                        break;
                    default:
                        break;
                }
                break;
            case 3310020: // 让分
            case 3320010: // 滚球让分
                // betWho 0 and 2 pick the home team, 1 and 3 the away team; getProjectOne's
                // isHteam tells the pairs apart.
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: // 让主
                    case 2: // 让病
                        map.put("betWho", mat.getHteam());
                        break;
                    case 1: // 让客
                    case 3: // 让优
                        map.put("betWho", mat.getGteam());
                        break;
                    default:
                        break;
                }
                break;
            case 3310030: // 总分
            case 3320020: // 滚球 总分
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: // 大
                        // E.g. betWho 1 with detail 45.5 gives 小45.5.
                        map.put("betWho", "大" + info.getBetDetail());
                        break;
                    case 1: // 小
                        map.put("betWho", "小" + info.getBetDetail());
                        break;
                    default:
                        break;
                }
                break;
            case 3310040: // 单双
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: // 双
                        map.put("betWho", "双");
                        break;
                    case 1: // 单
                        map.put("betWho", "单");
                        break;
                    default:
                        break;
                }
                break;
            case 3310050: // 球队总分
            case 3320040: // 滚球 球队得分
                // 0 and 1 are over and under on the home team's points, 2 and 3 on the away
                // team's.
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: // 大
                        map.put("betWho", "球队得分:" + mat.getHteam() + "-大 " + info.getBetDetail());
                        break;
                    case 1: // 小
                        map.put("betWho", "球队得分:" + mat.getHteam() + "-小 " + info.getBetDetail());
                        break;
                    case 2: // 大
                        map.put("betWho", "球队得分:" + mat.getGteam() + "-大 " + info.getBetDetail());
                        break;
                    case 3: // 小
                        map.put("betWho", "球队得分:" + mat.getGteam() + "-小 " + info.getBetDetail());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }

        // Unmatched types or betWho values leave betWho absent, yet league and odds are still set.
        map.put("leagueName", mat.getLeagueName());
        if (IsMixEnum.SINGLE != info.getIsMix()) {
            map.put("mixType", this.getBetPqType(info));
        }
        // Shown odds are preferred; betOdds text is the fallback only when showOdds is null.
        map.put("odds", null != info.getShowOdds() ? String.valueOf(info.getShowOdds()) : info.getBetOdds());
        return map;
    }

    /**
     * Renders a score-line code oriented by who: 0 keeps the named order, e.g. twooone gives 2:1,
     * any other value reverses it to 1:2; unknown codes return null.
     */
    private String stringUtilSPTZ(String detail, Integer who) {
        if ("twoozero".equals(detail)) {
            return who == 0 ? "2:0" : "0:2";
        }
        if ("twooone".equals(detail)) {
            return who == 0 ? "2:1" : "1:2";
        }
        if ("threeozero".equals(detail)) {
            return who == 0 ? "3:0" : "0:3";
        }
        if ("threeoone".equals(detail)) {
            return who == 0 ? "3:1" : "1:3";
        }
        if ("threeotwo".equals(detail)) {
            return who == 0 ? "3:2" : "2:3";
        }
        return null;
    }

    /**
     * Without both a dash and an opening bracket the label stays 让局. Otherwise the suffix runs
     * from three characters after the first dash to before the last character: Team - (让分) gives
     * 让分, Team - (第1局) gives 让分 - 第1局.
     */
    private String letBureau(String team) {
        String type = "让局";
        int i = team.indexOf("-");
        // The bracket may sit anywhere in the text, but the slice is still measured from the first
        // dash, and fewer than three characters after it make substring throw.
        if (team.contains("-") && team.contains("(")) {
            type = team.substring(i + 3, team.length() - 1);

            if ("让分".equals(type)) {
                type = "让分";
            } else {
                type = "让分 - " + type;
            }

        }
        return type;
    }

    /**
     * Same guarded slice as letBureau; the suffix is kept only if it contains 第, e.g. Team - (第2局)
     * gives 大/小 - 第2局, otherwise 大/小.
     */
    private String bigAndSmall(String team) {
        String type = "大/小";
        int i = team.indexOf("-");
        if (team.contains("-") && team.contains("(")) {
            String name = team.substring(i + 3, team.length() - 1);
            if (name.contains("第")) {
                type = "大/小 - " + name;
            }
        }

        return type;
    }

}
