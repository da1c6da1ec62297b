/*
 * Sets a bet's award result to a "home:guest" score string taken from a match result, as the base
 * result service's setBetAward hook. setAward maps the bet's game-play id to a full-match or
 * half-time score and a result kind. getAward then builds the string. For big/small and odd/even
 * bets whose betWho is "2" or "3", it puts the guest score first. Play ids not listed leave the
 * bet untouched.
 */
package so.wwb.sportbox.service.manager.daq.game;

import so.wwb.sportbox.iservice.manager.daq.game.ITyQtResService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.daq.TyBaseResService;

public class TyQtResService extends TyBaseResService implements ITyQtResService {

    @Override
    protected void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res) {
        setAward(bet, res, mat);
    }

    /**
     * Play ids not in the switch reach the default and never call getAward, so the bet keeps
     * whatever award result it already had.
     */
    private void setAward(TyBettingDetails bet, TyResult res, TyMatches mat) {
        switch (bet.getGamePlayId()) {
        case "3510010":
        case "3510030":
        case "3520030":
        case "3510040":
            getAward(bet, res, true, 1); // true：全场， false：半场，1：比赛内容
            break;

        case "3510020":
        case "3520020":
            getAward(bet, res, true, 2); // true：全场， false：半场， 2：大小单双
            break;

        case "3520060":
            getAward(bet, res, false, 1); // true：全场， false：半场，1：比赛内容
            break;

        case "3520050":
            getAward(bet, res, false, 2); // true：全场， false：半场， 2：大小单双
            break;

        default:
            break;
        }
    }

    /**
     * 获取赛果
     * @param bet
     * @param matRes 赛果对象
     * @param isAll true：全场， false：半场
     * @param type 1：比赛内容，2：大小单双
     */
    private void getAward(TyBettingDetails bet, TyResult matRes, Boolean isAll, int type) {
        // Stays empty when type or betWho matches no case, so the bet is then given "" rather than
        // keeping its earlier value.
        String award = "";
        switch (type) {
        case 1://1：比赛内容
            if (isAll) {    //全场
                award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
            } else {   //半场
                award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
            }
            break;

        case 2://2：大小单双
            switch (bet.getBetWho()) {
            case "0":
            case "1":
                if (isAll) {    //全场
                    award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
                } else {   //半场
                    award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
                }
                break;
            // For betWho "2" or "3" the order is reversed: a full result of 3 for home and 1 for
            // guest gives "1:3" instead of "3:1".
            case "2":
            case "3":
                if (isAll) {    //全场
                    award = matRes.getFullGInt() + ":" + matRes.getFullHInt();
                } else {   //半场
                    award = matRes.getHuGInt() + ":" + matRes.getHuHInt();
                }
                break;

            default:
                break;
            }
            break;

        default:
            break;
        }
        bet.setAwardResult(award);
    }
}
