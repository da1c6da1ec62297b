/*
 * Turns a tennis bet request into the values stored on its betting record and into the text
 * fragments that describe the bet, driven by numeric bet-type codes from 3210010 to 3240000.
 * betMain hands the request to the inherited bet flow, and the overridden setBettingDetails,
 * getProjectOne and getProjectTwo supply the tennis-specific parts. Codes 3210xxx carry plain play
 * labels, 3220xxx repeat those plays with a 滚球 prefix, 3230xxx are the 赛盘投注 score-line plays and
 * 3240000 is the 综合过关 parlay. getBetWqType builds the play label for both the record and the
 * mixType entry, and the private helpers derive net odds, score strings and label suffixes taken
 * from the home-team text.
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
import so.wwb.sportbox.model.merchant.betting.po.GeTennis;

public class TennisHandle extends BaseBetHandle<GeTennis> {
    // 打印log
    private Log LOG = LogFactory.getLog(TennisHandle.class);

    @Override
    public BetInfoVo betMain(BetInfoVo info) {
        // Delegates to the inherited bet method; the tennis-specific values come from the
        // overridden hooks in this class.
        return bet(info);
    }

    /**
     * 赋值bettingDetails其他参数
     */
    @Override
    void setBettingDetails(TyBettingDetails bet, BetInfoVo info) {
        bet.setBetContent(getRemark(info));
        // The record's play name is the getBetWqType label, so a bet type it does not list leaves
        // an empty play name.
        bet.setPlayName(getBetWqType(info));
        bet.setGameId(GameCategoryEnum.TYWQ.getCode());
        bet.setGameName(GameCategoryEnum.TYWQ.getTrans());
        // The record's isMix is compared as the string "0" here, while getProjectTwo tests the
        // request's isMix against IsMixEnum.SINGLE; for "0" the odds follow the plate and bet-type
        // rules in getLotteryOdds.
        if ("0".equals(bet.getIsMix())) {
            bet.setCurrentOdds(getLotteryOdds(info));
        } else {
            // Any other isMix value stores the record's odds minus one, e.g. 2.50 becomes 1.50;
            // the value passes through a double, so only a double's precision survives.
            bet.setCurrentOdds(BigDecimal.valueOf(bet.getOdds().doubleValue()).subtract(BigDecimal.ONE));
        }
    }

    public String getBetWqType(BetInfoVo info) {
        String res = "";
        // betType must parse as an integer, otherwise NumberFormatException is thrown before any
        // label is chosen.
        Integer type = Integer.valueOf(info.getBetType());
        switch (type) {
            case 3210010:
                res = "独赢";
                break;
            case 3210020:
                // The handicap label is read from the home-team name, which may end in a bracketed
                // suffix after a dash; see letBureau.
                res = letBureau(info.getMat().getHteam());
                break;
            case 3210030:
                // The over/under label puts 总局数 before whatever bigAndSmall returns, which adds a
                // suffix only when the bracket text contains 第.
                res = "总局数：" + bigAndSmall(info.getMat().getHteam());
                break;
            case 3210040:
                res = "单/双";
                break;
            case 3210050:
                res = "球员局数:" + bigAndSmall(info.getMat().getHteam());
                break;
            // The 3220xxx codes are ordered differently from 3210xxx: 3220010 is the handicap and
            // 3220030 the plain winner.
            case 3220010:
                res = "滚球 " + letBureau(info.getMat().getHteam());
                break;
            case 3220020:
                res = "滚球 总局数：" + bigAndSmall(info.getMat().getHteam());
                break;
            case 3220030:
                res = "滚球独赢";
                break;
            case 3220040:
                res = "滚球 球员局数:" + bigAndSmall(info.getMat().getHteam());
                break;
            // All five 3230xxx codes share one label; the actual score line is rendered separately
            // by getProjectOne through stringUtilSPTZ.
            case 3230010:
                res = "赛盘投注";
                break;
            case 3230020:
                res = "赛盘投注";
                break;
            case 3230030:
                res = "赛盘投注";
                break;
            case 3230040:
                res = "赛盘投注";
                break;
            case 3230050:
                res = "赛盘投注";
                break;
            case 3240000:
                res = "综合过关";
                // The leg count is appended, e.g. three entries in info.getInfos() give (3串1); a
                // null infos list throws here.
                res += "(" + info.getInfos().size() + "串1)";
                break;
            // Unlisted codes return the empty string, not null.
            default:
                break;
        }
        return res;
    }

    private BigDecimal getLotteryOdds(BetInfoVo vo) {
        // On the European plate one is subtracted from the shown odds whatever the bet type, e.g.
        // 1.85 becomes 0.85.
        if (PlateEnum.EUROPE == vo.getPlate()) {
            return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1));
        }
        Integer type = Integer.valueOf(vo.getBetType());
        // On other plates the handicap, over/under and player-games codes, plain and 滚球, keep the
        // shown odds unchanged, while every other code has one subtracted; showOdds goes through
        // its string form, so a null value ends in NumberFormatException.
        switch (type) {
            case 3210020:
            case 3210030:
            case 3210050:
            case 3220010:
            case 3220020:
            case 3220040:
                return new BigDecimal(String.valueOf(vo.getShowOdds()));
            default:
                return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1));
        }
    }

    /**
     * Renders a score-line code as a score oriented by who: 0 keeps the digits in the order the
     * code names them, e.g. threeoone gives 3:1, and any other value reverses them to 1:3. An
     * unrecognised code returns null, which getProjectOne then stores as the point entry; a null
     * who throws on unboxing.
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
     * 截取拼接投注方案和报单数据的中间部分（一）
     */
    @Override
    protected Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info) {
        // Score-line plays get a rendered score between the two teams, handicap plays get the raw
        // handicap detail plus an isHteam flag, and every other play gets only the two team names.
        Integer i = Integer.valueOf(info.getBetType());
        Map<String, String> map = new HashMap<>();
        // The open range 3230001 to 3239999 covers every 3230xxx score-line code without listing
        // them.
        if (i > 3230000 && i < 3240000) {
            map.put("team1", mat.getHteam()); // 主队
            map.put("point", stringUtilSPTZ(info.getBetDetail(), Integer.valueOf(info.getBetWho())));
            map.put("team2", mat.getGteam()); // 客队
        } else if (i == 3210020 || i == 3220010) {
            // betWho must parse as an integer; 0 or 1 sets isHteam to Y, 2 or 3 sets N, and any
            // other value leaves the map empty, team names included.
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
        // Fills betWho with the selected side or line, then adds leagueName and odds
        // unconditionally, plus mixType for non-single bets.
        Integer i = Integer.valueOf(info.getBetType());
        Map<String, String> map = new HashMap<>();
        switch (i) {
            case 3210010: // 独赢
            case 3220030: // 滚球独赢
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
            case 3210020: // 让盘
            case 3220010: // 滚球让盘
                // For handicaps betWho 0 and 2 both pick the home team and 1 and 3 the away team;
                // getProjectOne records which pair applied through isHteam.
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
            case 3210030: // 总局数
            case 3220020: // 滚球 总局数
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: // 大
                        // The side label is joined to the raw line, e.g. betWho 0 with detail 20.5
                        // gives 大20.5.
                        map.put("betWho", "大" + info.getBetDetail());
                        break;
                    case 1: // 小
                        map.put("betWho", "小" + info.getBetDetail());
                        break;
                    default:
                        break;
                }
                break;
            case 3210040: // 单双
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
            case 3210050: // 球员总局数
            case 3220040: // 滚球 球员局数
                // betWho 0 and 1 are over and under for the home team's games, 2 and 3 the same
                // for the away team.
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: // 大
                        map.put("betWho", "球员局数:" + mat.getHteam() + "-大 " + info.getBetDetail());
                        break;
                    case 1: // 小
                        map.put("betWho", "球员局数:" + mat.getHteam() + "-小 " + info.getBetDetail());
                        break;
                    case 2: // 大
                        map.put("betWho", "球员局数:" + mat.getGteam() + "-大 " + info.getBetDetail());
                        break;
                    case 3: // 小
                        map.put("betWho", "球员局数:" + mat.getGteam() + "-小 " + info.getBetDetail());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // A bet type or betWho not matched above simply leaves betWho absent; league and odds are
        // still filled.
        map.put("leagueName", mat.getLeagueName());
        if (IsMixEnum.SINGLE != info.getIsMix()) {
            // For a parlay this label carries the leg count appended by getBetWqType.
            map.put("mixType", this.getBetWqType(info));
        }
        // Shown odds win when present; the raw betOdds text is used only when showOdds is null.
        map.put("odds", info.getShowOdds() != null ? String.valueOf(info.getShowOdds()) : info.getBetOdds());
        return map;
    }

    /**
     * Without a dash the label is 让盘; otherwise it slices from three characters after the first
     * dash up to, not including, the last character, e.g. Smith - (第1盘) gives 让局 - 第1盘 and Smith -
     * (让局) gives 让局. Fewer than three characters after the dash make substring throw.
     */
    private String letBureau(String team) {
        String type = "让盘";
        int i = team.indexOf("-");
        if (i != -1) {
            type = team.substring(i + 3, team.length() - 1);

            if ("让局".equals(type)) {
                type = "让局";
            } else {
                type = "让局 - " + type;
            }
        }
        return type;
    }

    /**
     * Uses the same slice as letBureau but keeps the suffix only when it contains 第, e.g. Smith -
     * (第1盘) gives 大/小 - 第1盘; anything else leaves 大/小.
     */
    private String bigAndSmall(String team) {
        String type = "大/小";
        int i = team.indexOf("-");
        if (i != -1) {
            String name = team.substring(i + 3, team.length() - 1);
            if (name.contains("第")) {
                type = "大/小 - " + name;
            }
        }

        return type;
    }

}
