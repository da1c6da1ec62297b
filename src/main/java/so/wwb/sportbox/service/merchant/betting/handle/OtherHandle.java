/*
 * Builds the stored betting record and two display maps for bets in the TYQT game category, on top
 * of BaseBetHandle. betMain passes the request straight to the inherited bet method, and
 * setBettingDetails fills in the record's content, play name, game id and name, and current odds.
 * getProjectOne and getProjectTwo turn the numeric bet type and betWho code into team, line and
 * selection entries. The label from getBetQtType is used twice: as the record's play name and, for
 * non-single bets, as the mixType map entry.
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
import so.wwb.sportbox.model.merchant.betting.po.GeOther;

public class OtherHandle extends BaseBetHandle<GeOther> {

    private Log LOG = LogFactory.getLog(OtherHandle.class);

    public OtherHandle() {
    }

    @Override
    public BetInfoVo betMain(BetInfoVo info) {
        return bet(info);
    }

    @Override
    void setBettingDetails(TyBettingDetails bet, BetInfoVo info) {
        bet.setBetContent(getRemark(info));
        bet.setPlayName(getBetQtType(info));
        bet.setGameId(GameCategoryEnum.TYQT.getCode());
        bet.setGameName(GameCategoryEnum.TYQT.getTrans());
        // An isMix of "0" on the record uses the per-type odds rule. Any other value, null
        // included, takes the stored odds minus one: odds 2.50 goes through the double 2.5 and
        // gives 1.5.
        if ("0".equals(bet.getIsMix())) {
            bet.setCurrentOdds(getLotteryOdds(info));
        } else {
            // The record's odds must already be set here, because doubleValue is called on them.
            bet.setCurrentOdds(BigDecimal.valueOf(bet.getOdds().doubleValue()).subtract(BigDecimal.ONE));
        }
    }

    /**
     * Derives the current odds for a non-mix bet from the displayed odds. The result either keeps
     * the odds as shown or takes one off them, depending on plate and bet type.
     */
    private BigDecimal getLotteryOdds(BetInfoVo vo) {
        // On the Europe plate every bet type subtracts one, so show odds 1.95 give 0.95.
        if (PlateEnum.EUROPE == vo.getPlate()) {
            // Parsing through String.valueOf keeps the printed digits. A null show odds would
            // become the text "null" and make the BigDecimal constructor throw.
            return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1));
        }
        Integer type = Integer.valueOf(vo.getBetType());
        // Off the Europe plate, the handicap and over/under types keep the shown odds unchanged:
        // full match, running ball and the two running-ball half-time types. Win-draw-win and
        // odd/even fall to the default and lose one.
        switch (type) {
            case 3510020:
            case 3510030:
            case 3520020:
            case 3520030:
            case 3520050:
            case 3520060:
                return new BigDecimal(String.valueOf(vo.getShowOdds()));
            default:
                return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1));
        }
    }

    /**
     * Maps the bet type to a Chinese play label, with the running-ball types prefixed "滚球 ".
     */
    public String getBetQtType(BetInfoVo info) {
        String res = "";
        Integer type = Integer.valueOf(info.getBetType());
        switch (type) {
            case 3510010: {
                res = "独赢";
                break;
            }//独赢	3510010	标准盘
            case 3510020: {
                res = "让球";
                break;
            }//让球	3510020	标准盘
            case 3510030: {
                res = "大/小";
                break;
            }//大/小	3510030	标准盘
            case 3510040: {
                res = "单/双";
                break;
            }//单/双	3510040	标准盘
            case 3520010: {
                res = "滚球 独赢";
                break;
            }//独赢	3520010	滚球盘
            case 3520020: {
                res = "滚球 让球";
                break;
            }//让球	3520020	滚球盘
            case 3520030: {
                res = "滚球 大/小";
                break;
            }//大/小	3520030	滚球盘
            case 3520040: {
                res = "滚球 单/双";
                break;
            }//单/双	3520040	滚球盘
            case 3520050: {
                res = "滚球 半场让球";
                break;
            }//半场让球	3520050	滚球盘
            case 3520060: {
                res = "滚球 半场大/小";
                break;
            }//半场大/小	3520060	滚球盘
            case 3530000: {
                res = "综合过关";
                // For a parlay, the label gets the leg count from getInfos, so three legs read
                // "综合过关(3串1)".
                res += "(" + info.getInfos().size() + "串1)";
                break;
            }//综合过关	3530000	综合过关
            // An unlisted bet type leaves the label as the empty string.
            default:
                break;
        }
        return res;

    }


    @Override
    protected Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info) {
        // Only the three handicap types carry a point and an isHteam flag; every other type gets
        // just the two team names.
        Integer i = Integer.valueOf(info.getBetType());
        Map<String, String> map = new HashMap<>();
        if (i == 3510020 || i == 3520020 || i == 3520050) {
            // betWho 0 or 1 sets isHteam to "Y" and 2 or 3 sets it to "N". Any other value leaves
            // the map empty, without even the team names.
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
        } else {
            map.put("team1", mat.getHteam());
            map.put("team2", mat.getGteam());
        }
        return map;
    }


    @Override
    protected Map<String, String> getProjectTwo(TyMatches mat, BetInfoVo info) {

        Map<String, String> map = new HashMap<>();

        Integer i = Integer.valueOf(info.getBetType());
        // Chooses the betWho text by bet type, then adds league, optional mixType and odds
        // whatever the type is.
        switch (i) {
            case 3510010://独赢	3510010	标准盘
            case 3520010: {
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: {
                        map.put("betWho", mat.getHteam());
                        break;
                    }//home
                    case 1: {
                        map.put("betWho", mat.getGteam());
                        break;
                    }//away
                    // Only the win-draw-win types have a draw choice, shown as the literal "和局".
                    case 2: {
                        map.put("betWho", "和局");
                        break;
                    }//draw
                    default:
                        break;
                }
                break;
            }
            case 3510020: //让球	3510020	标准盘
            case 3520020://滚球 让球	3520020	滚球盘
            case 3520050: {
                switch (Integer.valueOf(info.getBetWho())) {
                    // For handicap, 0 and 2 name the home team and 1 and 3 the away team.
                    // getProjectOne groups the flag as 0 and 1 against 2 and 3 instead.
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
            case 3510030://大/小	3510030	标准盘
            case 3520030://滚球 大/小	3520030	滚球盘
            case 3520060: {
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: {
                        // The over/under text joins the marker and the line, so betDetail "2.5"
                        // with betWho 0 gives "大2.5".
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
            case 3510040:
            case 3520040: {
                // Here 0 shows "双" (even) and 1 shows "单" (odd).
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: {
                        map.put("betWho", "双");
                        break;
                    }//even
                    case 1: {
                        map.put("betWho", "单");
                        break;
                    }//odd
                    default:
                        break;
                }
                break;
            }
            default:
                break;
        }
        map.put("leagueName", mat.getLeagueName());
        // Single bets get no mixType entry.
        if (IsMixEnum.SINGLE != info.getIsMix()) {
            map.put("mixType", getBetQtType(info));
        }
        // Prefers the show odds as text and falls back to the raw bet odds string when show odds
        // are null.
        map.put("odds", (null != info.getShowOdds() ? String.valueOf(info.getShowOdds()) : info.getBetOdds()));
        return map;
    }
}
