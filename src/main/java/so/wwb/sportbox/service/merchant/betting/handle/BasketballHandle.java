/*
 * Builds the basketball form of a bet. betMain passes the input straight to the inherited bet
 * method. The overrides fill in the betting-detail record: remark, play name, the TYLM category
 * code and name, and the current odds. They also build two display maps: the first holds the teams
 * and handicap point, the second holds the selection label, league, parlay type and odds. Every
 * label is chosen from the numeric bet type code, where 311xxxx codes are pre-match plays and
 * 312xxxx codes are their in-play counterparts.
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
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;

public class BasketballHandle extends BaseBetHandle<GeBasketball> {

    private Log LOG = LogFactory.getLog(BasketballHandle.class);

    @Override
    public BetInfoVo betMain(BetInfoVo info) {

        // Passes the input to the inherited bet method unchanged.
        return bet(info);
    }

    @Override
    void setBettingDetails(TyBettingDetails bet, BetInfoVo info) {
        bet.setBetContent(getRemark(info)); //备注
        bet.setPlayName(getBetLmType(info));//玩法名称
        bet.setGameId(GameCategoryEnum.TYLM.getCode()); //盘口id
        bet.setGameName(GameCategoryEnum.TYLM.getTrans());//盘口名称
        // Only the exact string "0" takes the single-bet branch, which converts the odds by plate
        // and play type. Any other value, including null, takes the stored odds minus one, so 1.90
        // becomes 0.90.
        if ("0".equals(bet.getIsMix())) {
            // 单式投注按盘口和玩法换算当前赔率
            bet.setCurrentOdds(getLotteryOdds(info));
        } else {
            // BigDecimal.valueOf uses the double's shortest decimal string, so odds of 2.05 give
            // exactly 1.05 rather than a long binary expansion.
            bet.setCurrentOdds(BigDecimal.valueOf(bet.getOdds().doubleValue()).subtract(BigDecimal.ONE));
        }
    }

    @Override
    protected Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<String, String>();
        // betType must be a numeric string; anything else throws NumberFormatException here, and
        // the same holds for betWho below.
        Integer i = Integer.valueOf(info.getBetType());
        // Both handicap codes (pre-match and in-play) record the handicap point. betWho 0 or 1
        // marks isHteam "Y" and betWho 2 or 3 marks "N". Any other betWho leaves the map empty,
        // without even team names.
        if (i == 3110010 || i == 3120010) { //让球   3110010 主客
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
            // Every non-handicap type gets only the two team names.
            map.put("team1", mat.getHteam());
            map.put("team2", mat.getGteam());
        }
        return map;
    }


    @Override
    protected Map<String, String> getProjectTwo(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<String, String>();
        Integer i = Integer.valueOf(info.getBetType());
        // Pre-match and in-play codes of the same play share one branch, and betWho picks the
        // label within it. For example, type 3120050 with betWho 2 and detail "210.5" gives
        // "球队得分:<away team>-大 210.5". An unknown type or betWho leaves betWho out of the map.
        switch (i) {
            case 3110010:// 让球	            主客
            case 3120010:// 滚球 让球	    主客
                // For handicap, betWho 0 or 2 names the home team and 1 or 3 the away team.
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
            case 3110020:// 总分：大/小	   大小
            case 3120020:// 滚球 总分： 大/小	   大小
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
            case 3110030: // 单/双	   单双
            case 3120030: // 滚球  单/双   单双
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
            case 3110040: // 独赢	     独赢
            case 3120040: // 滚球  独赢     独赢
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
            case 3110050: // 球队得分：大/小    大小球
            case 3120050: // 滚球  球队得分：大/小    大小球
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0:
                        map.put("betWho", "球队得分:" + mat.getHteam() + "-" + "大 " + info.getBetDetail());
                        break;
                    case 1:
                        map.put("betWho", "球队得分:" + mat.getHteam() + "-" + "小 " + info.getBetDetail());
                        break;
                    case 2:
                        map.put("betWho", "球队得分:" + mat.getGteam() + "-" + "大 " + info.getBetDetail());
                        break;
                    case 3:
                        map.put("betWho", "球队得分:" + mat.getGteam() + "-" + "小 " + info.getBetDetail());
                        break;
                    default:
                        break;
                }
                break;
            default:
                break;
        }
        // League and odds are always set. The odds come from showOdds when present, otherwise from
        // the raw betOdds string.
        map.put("leagueName", mat.getLeagueName());
        // The parlay play name is added only for bets that are not SINGLE.
        if (IsMixEnum.SINGLE != info.getIsMix()) {
            map.put("mixType", getBetLmType(info));
        }
        map.put("odds", info.getShowOdds() != null ? info.getShowOdds().toString() : info.getBetOdds());
        return map;
    }

    /**
     * Returns the odds stake-exclusive. A European plate always subtracts one, so 1.95 gives 0.95.
     * On other plates only odd/even and moneyline subtract one; handicap, total and team-total
     * odds pass through, so 0.92 stays 0.92.
     */
    private BigDecimal getLotteryOdds(BetInfoVo vo) {
        //欧盘减1
        if (PlateEnum.EUROPE == vo.getPlate()) {
            // Building from toString keeps the decimal as printed, and new BigDecimal(1.0) is
            // exactly one, so no binary noise enters the result.
            return new BigDecimal(vo.getShowOdds().toString()).subtract(new BigDecimal(1.0));
        } else {

            Integer type = Integer.valueOf(vo.getBetType());
            switch (type) {
                case 3110030:
                case 3110040:
                case 3120030:
                case 3120040:
                    return new BigDecimal(vo.getShowOdds().toString()).subtract(new BigDecimal(1.0)); //单双 独赢
            }
            return new BigDecimal(vo.getShowOdds().toString());
        }

    }

    /**
     * Maps a bet type code to its play name and returns an empty string for any code not listed.
     */
    public String getBetLmType(BetInfoVo info) {
        String res = "";
        Integer type = Integer.valueOf(info.getBetType());
        switch (type) {
            case 3110010: //篮球  让球
                res = "让球";
                break;
            case 3110020:    //篮球 大小
                res = "总分：大/小";
                break;
            case 3110030:     //篮球 单双
                res = "单/双";
                break;
            case 3110040:   //篮球 独赢
                res = "独赢";
                break;
            case 3110050:   //篮球 球队得分：大/小
                res = "球队得分：大/小";
                break;
            case 3120010:    //篮球滚球 让球
                res = "滚球 让球";
                break;
            case 3120020:    //篮球滚球 大小
                res = "滚球 总分：大/小";
                break;
            case 3120030:     //篮球滚球 单双
                res = "滚球 单/双";
                break;
            case 3120040:   //篮球滚球 独赢
                res = "滚球 独赢";
                break;
            case 3120050:   //篮球滚球  球队得分：大/小
                res = "滚球 球队得分：大/小";
                break;

            // For a parlay the leg count comes from the size of getInfos, so three entries give
            // "综合过关(3串1)".
            case 3170000: //篮球 过关
                res = "综合过关";
                res += "(" + info.getInfos().size() + "串1)";
                break;
        }
        return res;
    }


}
