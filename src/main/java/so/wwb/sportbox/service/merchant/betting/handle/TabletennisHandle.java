/*
 * Builds the stored betting record and two display maps for table tennis bets, game category TYPP,
 * on top of BaseBetHandle. betMain passes the request to the inherited bet method, and
 * setBettingDetails fills in the content, play name from getBetPpType, game id and name, and
 * current odds. getProjectOne and getProjectTwo turn the bet type and betWho code into team, line
 * and selection entries. Player-points over/under is the one type whose selection text names a
 * team and a direction together.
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
import so.wwb.sportbox.model.merchant.betting.po.GeTableTennis;

public class TabletennisHandle extends BaseBetHandle<GeTableTennis> {

    private Log LOG = LogFactory.getLog(TabletennisHandle.class);

    public TabletennisHandle() {
    }

    @Override
    public BetInfoVo betMain(BetInfoVo info) {
        return bet(info);
    }

    @Override
    void setBettingDetails(TyBettingDetails bet, BetInfoVo info) {
        bet.setBetContent(getRemark(info));
        bet.setPlayName(getBetPpType(info));
        bet.setGameId(GameCategoryEnum.TYPP.getCode());
        bet.setGameName(GameCategoryEnum.TYPP.getTrans());
        // A record isMix of "0" takes the per-type rule below. Any other value takes the stored
        // odds minus one, so 1.65 gives 0.65.
        if ("0".equals(bet.getIsMix())) {
            bet.setCurrentOdds(getLotteryOdds(info));
        } else {
            // The record's odds must be non-null here, because doubleValue is called on them.
            bet.setCurrentOdds(BigDecimal.valueOf(bet.getOdds().doubleValue()).subtract(BigDecimal.ONE));
        }
    }

    /**
     * Gives the current odds for a non-mix table tennis bet from the displayed odds.
     */
    private BigDecimal getLotteryOdds(BetInfoVo vo) {
        // On the Europe plate every type subtracts one, so show odds 1.90 give 0.90.
        if (PlateEnum.EUROPE == vo.getPlate()) {
            return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1));
        }
        Integer type = Integer.valueOf(vo.getBetType());
        // Off the Europe plate, game handicap, over/under and player-points over/under, standard
        // or running, keep the show odds as shown. Win-draw-win and any unlisted type lose one.
        switch (type) {
            case 3810020:
            case 3810030:
            case 3810040:
            case 3820020:
            case 3820030:
            case 3820040:
                // The odds are parsed from their string form, so a null show odds would throw
                // here.
                return new BigDecimal(String.valueOf(vo.getShowOdds()));
            default:
                return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1));
        }
    }

    /**
     * Maps the table tennis bet type to its Chinese play label, with running-ball types prefixed
     * "滚球 ".
     */
    public String getBetPpType(BetInfoVo info) {
        String res = "";
        Integer type = Integer.valueOf(info.getBetType());
        switch (type) {
            case 3810010: {
                res = "独赢";
                break;
            }
            case 3810020: {
                res = "让局";
                break;
            }
            case 3810030: {
                res = "大/小";
                break;
            }
            case 3810040: {
                res = "球员得分：大/小";
                break;
            }
            case 3820010: {
                res = "滚球 独赢";
                break;
            }
            case 3820020: {
                res = "滚球 让局";
                break;
            }
            case 3820030: {
                res = "滚球 大/小";
                break;
            }
            case 3820040: {
                res = "滚球 球员得分：大/小";
                break;
            }
            case 3830000: {
                res = "综合过关";
                // A parlay label appends the leg count taken from getInfos, so two legs read
                // "综合过关(2串1)".
                res += "(" + info.getInfos().size() + "串1)";
                break;
            }
            default:
                // An unlisted bet type returns the empty string.
                break;
        }
        return res;
    }

    @Override
    protected Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<>();
        Integer i = Integer.valueOf(info.getBetType());
        // Every type except the two game-handicap types gets just the two team names.
        if (i != 3810020 && i != 3820020) {
            map.put("team1", mat.getHteam());
            map.put("team2", mat.getGteam());
        } else {
            // For game handicap, betWho 0 or 1 marks isHteam "Y" and 2 or 3 marks "N". Any other
            // code returns an empty map.
            switch (Integer.valueOf(info.getBetWho())) {
                case 0:
                case 1: {
                    map.put("team1", mat.getHteam());
                    map.put("point", info.getBetDetail());
                    map.put("team2", mat.getGteam());
                    map.put("isHteam", "Y");
                    break;
                }
                case 2:
                case 3: {
                    map.put("team1", mat.getHteam());
                    map.put("point", info.getBetDetail());
                    map.put("team2", mat.getGteam());
                    map.put("isHteam", "N");
                    break;
                }
                default:
                    break;
            }
        }
        return map;
    }


    @Override
    protected Map<String, String> getProjectTwo(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<>();
        Integer i = Integer.valueOf(info.getBetType());
        switch (i) {
            case 3810010://独赢
            case 3820010: {
                // Win-draw-win has only home (0) and away (1); other codes leave betWho unset.
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: {
                        map.put("betWho", mat.getHteam());
                        break;
                    }//home
                    case 1: {
                        map.put("betWho", mat.getGteam());
                        break;
                    }//away
                    default:
                        break;
                }
                break;
            }
            case 3810020://让局
            case 3820020: {
                // Game handicap names the home team for 0 and 2 and the away team for 1 and 3.
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0:
                    case 2: {
                        map.put("betWho", mat.getHteam());
                        break;
                    }//home
                    case 1:
                    case 3: {
                        map.put("betWho", mat.getGteam());
                        break;
                    }//away
                    default:
                        break;
                }
                break;
            }
            case 3810030://大/小
            case 3820030: {
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: {
                        // Over/under text is the marker plus the line, so betDetail "74.5" with
                        // betWho 0 gives "大74.5".
                        map.put("betWho", "大" + info.getBetDetail());
                        break;
                    }//over
                    case 1: {
                        map.put("betWho", "小" + info.getBetDetail());
                        break;
                    }//under
                    default:
                        break;
                }
                break;
            }
            case 3810040://球员得分：大/小
            case 3820040: {
                // For player points, betWho picks both team and direction. 0 and 1 are the home
                // team over and under, and 2 and 3 are the away team over and under. With a home
                // team "A" and line "10.5", betWho 1 gives "球员得分:A-小 10.5".
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: {
                        map.put("betWho", "球员得分:" + mat.getHteam() + "-大 " + info.getBetDetail());
                        break;
                    }//over
                    case 1: {
                        map.put("betWho", "球员得分:" + mat.getHteam() + "-小 " + info.getBetDetail());
                        break;
                    }//under
                    case 2: {
                        map.put("betWho", "球员得分:" + mat.getGteam() + "-大 " + info.getBetDetail());
                        break;
                    }//over
                    case 3: {
                        map.put("betWho", "球员得分:" + mat.getGteam() + "-小 " + info.getBetDetail());
                        break;
                    }//under
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
        map.put("leagueName", mat.getLeagueName());
        // Non-single bets also carry the play label as mixType.
        if (IsMixEnum.SINGLE != info.getIsMix()) {
            map.put("mixType", getBetPpType(info));
        }
        // Uses the display odds as text when present, otherwise the raw bet odds string.
        map.put("odds", (null != info.getShowOdds() ? String.valueOf(info.getShowOdds()) : info.getBetOdds()));
        return map;
    }

}
