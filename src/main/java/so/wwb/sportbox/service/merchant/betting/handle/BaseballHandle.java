/*
 * Supplies the baseball-specific steps of the inherited BaseBetHandle bet flow. betMain delegates
 * to that flow, and setBettingDetails fills the play name, game category and stored odds on a
 * detail row. getProjectOne and getProjectTwo build the string maps of teams, handicap point and
 * side, live score, chosen outcome, league and odds. Every helper parses the bet-type code with
 * Integer.valueOf. The pre-game and live codes are not numbered in parallel (pre-game 独赢 is
 * 3410010, live 独赢 is 3420030), so each code list must be matched by its label, not by position.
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
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;

public class BaseballHandle extends BaseBetHandle<GeBaseball>{

    private Log LOG = LogFactory.getLog(BaseballHandle.class);

    @Override
    public BetInfoVo betMain(BetInfoVo info) {

        return bet(info);
    }

    @Override
    void setBettingDetails(TyBettingDetails bet, BetInfoVo info) {
        bet.setBetContent(getRemark(info));
        bet.setPlayName(getBetBqType(info));
        bet.setGameId(GameCategoryEnum.TYBQ.getCode());
        bet.setGameName(GameCategoryEnum.TYBQ.getTrans());
        // Single bets get odds by plate and play from getLotteryOdds; combination legs subtract
        // one from the leg odds, so 1.80 becomes 0.80.
        if("0".equals(bet.getIsMix())){
            bet.setCurrentOdds(getLotteryOdds(info));
        } else {
            bet.setCurrentOdds(BigDecimal.valueOf(bet.getOdds().doubleValue()).subtract(BigDecimal.ONE));
        }
    }

    /**
     * On the Europe plate the displayed odds minus one are stored, so 2.05 gives 1.05. On other
     * plates the handicap and over/under codes keep the displayed value, for both full game and
     * first five innings and both pre-game and live. Every other code subtracts one.
     */
    private BigDecimal getLotteryOdds(BetInfoVo vo) {
        // 欧盘：显示赔率减一；其他盘口：下列玩法直接取显示赔率，其余减一
        if (PlateEnum.EUROPE == vo.getPlate()) {
            return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1.0));
        } else {
            Integer type = Integer.valueOf(vo.getBetType());

            // 特殊玩法，赔率和显示赔率相同
            switch (type) {
                case 3410020: // 让球
                case 3410030: // 总得分:大/小
                case 3410050: // 让球-首5局
                case 3410060: // 总得分:大/小-首5局
                case 3420010: // 滚球让球
                case 3420020: // 滚球总得分:大/小
                case 3420060: // 滚球让球-首5局
                case 3420070: // 滚球总得分:大/小-首5局
                    return new BigDecimal(String.valueOf(vo.getShowOdds()));
            }
            return new BigDecimal(String.valueOf(vo.getShowOdds())).subtract(new BigDecimal(1.0));
        }
    }

    /**
     * Maps each code to its display label and returns an empty string for a code that is not
     * listed. The combination code 3430000 appends the sub-bet count, so four entries in getInfos
     * give 综合过关(4串1).
     */
    public String getBetBqType(BetInfoVo info) {
        String res = "";
        Integer type = Integer.valueOf(info.getBetType());
        switch (type) {
            case 3410010:
                //独赢
                res = "独赢";
                break;
            case 3410020:
                //让球
                res = "让球";
                break;
            case 3410030:
                //大小
                res = "总得分：大/小";
                break;
            case 3410040:
                //单/双
                res = "总得分：单/双";
                break;
            case 3410050:
                //让球
                res = "让球-首5局";
                break;
            case 3410060:
                //大小
                res = "总得分：大/小-首5局";
                break;
            case 3410070:
                //主客和
                res = "主客和-首5局";
                break;
            case 3420010:
                //滚球让球
                res = "滚球 让球";
                break;
            case 3420020:
                //滚球大小
                res = "滚球 总得分：大/小";
                break;
            case 3420030:
                //独赢
                res = "滚球 独赢";
                break;
            case 3420040:
                //滚球单/双
                res = "滚球 总得分：单/双";
                break;
            case 3420050:
                //滚球主客和
                res = "滚球 主客和-首5局";
                break;
            case 3420060:
                //让球
                res = "滚球 让球-首5局";
                break;
            case 3420070:
                //滚球大小
                res = "滚球 总得分：大/小-首5局";
                break;
            case 3430000:
                res = "综合过关";
                res += "(" + info.getInfos().size() + "串1)";
                break;
            default:
                break;
        }
        return res;
    }

    @Override
    protected Map<String, String> getProjectOne(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<>();
        Integer i = Integer.valueOf(info.getBetType());
        // The four handicap codes add the point and an isHteam flag, Y for betWho 0 or 1 and N for
        // 2 or 3. An unmatched betWho on these codes leaves the team entries out, though the live
        // score below is still added.
        if(i == 3410020 || i == 3420010 || i == 3410050 || i == 3420060){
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
        // Live bets also record the score at bet time as hs:gs, for example 3:1.
        if(info.isLive()){
            map.put("rePoint",info.getHs() +":"+ info.getGs());
        }
        return map;
    }

    @Override
    protected Map<String, String> getProjectTwo(TyMatches mat, BetInfoVo info) {
        Map<String, String> map = new HashMap<>();
        Integer i = Integer.valueOf(info.getBetType());
        switch (i){
            // These codes allow a third outcome: betWho 2 names the draw (和局).
            case 3410010: case 3410070: case 3420030: case 3420050:
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0:
                        map.put("betWho",mat.getHteam());
                        break;
                    case 1:
                        map.put("betWho",mat.getGteam());
                        break;
                    case 2:
                        map.put("betWho","和局");
                        break;
                }
                break;
            // Handicap codes pair betWho 0 and 2 with the Hteam and 1 and 3 with the Gteam.
            case 3410020: case 3410050: case 3420010: case 3420060:
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0: case 2:
                        map.put("betWho",mat.getHteam());
                        break;
                    case 1: case 3:
                        map.put("betWho",mat.getGteam());
                        break;
                }
                break;
            case 3410030: case 3410060: case 3420020: case 3420070:
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0:
                        map.put("betWho","大"+info.getBetDetail());
                        break;
                    case 1:
                        map.put("betWho","小"+info.getBetDetail());
                        break;
                }
                break;
            // Odd/even codes map betWho 0 to 双 (even) and 1 to 单 (odd).
            case 3410040: case 3420040:
                switch (Integer.valueOf(info.getBetWho())) {
                    case 0:
                        map.put("betWho","双");
                        break;
                    case 1:
                        map.put("betWho","单");
                        break;
                }
                break;
        }
        map.put("leagueName",mat.getLeagueName());
        // mixType is filled only for non-single bets; odds fall back to the betOdds string when
        // showOdds is null.
        if(IsMixEnum.SINGLE != info.getIsMix()){
            map.put("mixType",getBetBqType(info));
        }
        map.put("odds", info.getShowOdds() != null ? String.valueOf(info.getShowOdds()) : info.getBetOdds());
        return map;
    }

}
