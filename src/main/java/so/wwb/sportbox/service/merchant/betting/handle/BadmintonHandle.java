/*
 * Supplies the badminton-specific steps that the inherited BaseBetHandle bet flow calls. betMain
 * delegates to that flow, and setBettingDetails stamps the play name, game category and stored
 * odds onto a detail row. getProjectOne and getProjectTwo build the string maps of teams, handicap
 * point, chosen outcome, league and odds. Play labels come from getBetYmType, which reads the
 * Hteam name through letBureau and bigAndSmall to add a suffix. Every helper parses the bet-type
 * code with Integer.valueOf, so a non-numeric code throws NumberFormatException.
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
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;

public class BadmintonHandle extends BaseBetHandle<GeBadminton>{

    private Log LOG = LogFactory.getLog(BadmintonHandle.class);

    @Override
    public BetInfoVo betMain(BetInfoVo info) {

        return bet(info);
    }

    @Override
    void setBettingDetails(TyBettingDetails bet, BetInfoVo info) {
        bet.setBetContent(getRemark(info));
        bet.setPlayName(getBetYmType(info));
        bet.setGameId(GameCategoryEnum.TYYM.getCode());
        bet.setGameName(GameCategoryEnum.TYYM.getTrans());
        // Single bets (isMix "0") derive stored odds from the displayed odds by plate and play;
        // combination legs take the leg odds minus one, so 2.10 becomes 1.10.
        if("0".equals(bet.getIsMix())){
            bet.setCurrentOdds(getLotteryOdds(info));
        } else {
            bet.setCurrentOdds(BigDecimal.valueOf(bet.getOdds().doubleValue()).subtract(BigDecimal.ONE));
        }
    }

    /**
     * Codes not listed fall through to an empty label.
     */
    public String getBetYmType(BetInfoVo info) {
        String res = "";
        Integer type = Integer.valueOf(info.getBetType());
        switch (type) {
            case 3610010:
                //独赢
                res = "独赢";
                break;
            case 3610020:
                //盘口
                res = letBureau(info.getMat().getHteam());
                break;
            case 3610030:
                //总分数
                res = "总分：" + bigAndSmall(info.getMat().getHteam());
                break;
            case 3610040:
                //球员得分
                res = "球队员分：大/小";
                break;
            case 3620010:
                //独赢
                res = "滚球 独赢";
                break;
            case 3620020:
                //盘口
                res = "滚球 " + letBureau(info.getMat().getHteam());
                break;
            case 3620030:
                //总分数
                res = "滚球 总分：" + bigAndSmall(info.getMat().getHteam());
                break;
            case 3620040:
                //球员得分
                res = "滚球 球员得分：大/小";
                break;
            // The combination label counts the sub-bets, so three entries in getInfos give
            // 综合过关(3串1).
            case 3630000:
                res = "综合过关";
                res += "(" + info.getInfos().size() + "串1)";
                break;
            default:
                break;
        }
        return res;
    }

    /**
     * Stores net odds: on the Europe plate 1.95 becomes 0.95. On other plates the handicap, total
     * and player-score codes keep the displayed value and every other code subtracts one. The
     * BigDecimal is built from the text form of the odds, so the decimal digits stay as shown.
     */
    private BigDecimal getLotteryOdds(BetInfoVo vo) {
        // 欧盘：显示赔率减一；其他盘口：下列玩法直接取显示赔率，其余减一
        if (PlateEnum.EUROPE == vo.getPlate()) {
            return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1.0));
        } else {
            Integer type = Integer.valueOf(vo.getBetType());
            switch (type) {
                case 3610020: // 盘口
                case 3610030: // 总分数
                case 3610040: // 球员得分
                case 3620020: // 滚球盘口
                case 3620030: // 滚球总分数
                case 3620040: // 滚球球员得分
                    return new BigDecimal(String.valueOf(vo.getShowOdds()));
            }
            return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1.0));
        }
    }

    @Override
    protected Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info){
        Map<String, String> map = new HashMap<>();
        Integer i = Integer.valueOf(info.getBetType());
        // Only the handicap codes carry a point and an isHteam flag: betWho 0 or 1 gives Y, 2 or 3
        // gives N, and any other betWho leaves the map empty. All other codes list just the two
        // teams.
        if(i == 3610020 || i == 3620020){
            switch (Integer.valueOf(info.getBetWho())){
                case 0: case 1:
                    map.put("team1",mat.getHteam());
                    map.put("point",info.getBetDetail());
                    map.put("team2",mat.getGteam());
                    map.put("isHteam","Y");
                    break;
                case 2: case 3:
                    map.put("team1",mat.getHteam());
                    map.put("point",info.getBetDetail());
                    map.put("team2",mat.getGteam());
                    map.put("isHteam","N");
                    break;
                default:
                    break;
            }
        }else{
            map.put("team1",mat.getHteam());
            map.put("team2",mat.getGteam());
        }
        return map;
    };

    @Override
    protected Map<String, String> getProjectTwo(TyMatches mat, BetInfoVo info){
        Map<String, String> map = new HashMap<>();
        Integer i = Integer.valueOf(info.getBetType());
        // betWho selects the outcome text for each code, and a betWho with no case leaves betWho
        // out of the map. For the handicap codes, 0 and 2 name the Hteam and 1 and 3 the Gteam,
        // which pairs them differently from getProjectOne's isHteam flag.
        switch (i){
            case 3610010: case 3620010:
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0:
                        map.put("betWho",mat.getHteam());
                        break;
                    case 1:
                        map.put("betWho",mat.getGteam());
                        break;
                }
                break;
            case 3610020: case 3620020:
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: case 2:
                        map.put("betWho",mat.getHteam());
                        break;
                    case 1: case 3:
                        map.put("betWho",mat.getGteam());
                        break;
                }
                break;
            case 3610030: case 3620030:
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0:
                        map.put("betWho","大"+info.getBetDetail());
                        break;
                    case 1:
                        map.put("betWho","小"+info.getBetDetail());
                        break;
                }
                break;
            case 3610040: case 3620040:
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0:
                        map.put("betWho","球员得分:" + mat.getHteam() + "-大 "+info.getBetDetail());
                        break;
                    case 1:
                        map.put("betWho","球员得分:" + mat.getHteam() + "-小 "+info.getBetDetail());
                        break;
                    case 2:
                        map.put("betWho","球员得分:" + mat.getGteam() + "-大 "+info.getBetDetail());
                        break;
                    case 3:
                        map.put("betWho","球员得分:" + mat.getGteam() + "-小 "+info.getBetDetail());
                        break;
                }
                break;
        }
        map.put("leagueName",mat.getLeagueName());
        // Only combination bets get the mixType label.
        if(IsMixEnum.SINGLE !=  info.getIsMix()){
            map.put("mixType",getBetYmType(info));
        }
        // Displayed odds take precedence; the betOdds string is used only when showOdds is null.
        map.put("odds", info.getShowOdds() != null ? String.valueOf(info.getShowOdds()) : info.getBetOdds());
        return map;
    }

    /*各类让分盘口*/
    private String letBureau(String team){
        String type = "让局";
        int i = team.indexOf("-");
        if (i != -1) {
            type = team.substring(i + 3, team.length() - 1);
            if (("让分").equals(type)) {
                type = "让分";
            } else {
                type = "让分 - " + type;
            }
        }
        return type;
    }

    /*大小盘口*/
    private String bigAndSmall(String team){
        String type = "大/小";
        int i = team.indexOf("-");
        if (i != -1) {
            String name = team.substring(i+3,team.length()-1);
            if(name.contains("第")){
                type = "大/小 - " + name;
            }
        }
        return type;
    }

}
