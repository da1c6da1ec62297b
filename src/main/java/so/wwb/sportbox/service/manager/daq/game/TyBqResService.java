/*
 * Overrides the TyBaseResService hook that fills a bet's award result: the bet's game play id
 * selects full-time or half-time score and which side's number comes first, and the result is
 * written as "x:y".
 */
package so.wwb.sportbox.service.manager.daq.game;

import so.wwb.sportbox.iservice.manager.daq.game.ITyBqResService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.daq.TyBaseResService;

public class TyBqResService extends TyBaseResService implements ITyBqResService{

    @Override
    protected void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res) {
        setAward(bet, res, mat);
    }

    private void setAward(TyBettingDetails bet, TyResult res, TyMatches mat){
        // getGamePlayId must parse as an integer, or Integer.valueOf throws. Ids strictly between
        // 3420000 and 3430000 are lowered by 0x2710 minus 0xa (9990), e.g. 3420040 becomes
        // 3410050.
        Integer type = Integer.valueOf(bet.getGamePlayId());
        if (type > 3420000 && type < 3430000) {
            type = type - 0x2710 + 0xa;
        }
        // Ids not listed leave the bet's award result unchanged.
        switch (type) {
            case 3410010:
            case 3410030:
            case 3410040:
                getAward(bet, res, true, 1);
                break;
            case 3410020:
                getAward(bet, res, true, 2);
                break;
            case 3410050:
                getAward(bet, res, false, 2);
                break;
            case 3410060:
            case 3410070:
                getAward(bet, res, false, 1);
                break;
            default:
                break;
        }
    }

    private void getAward(TyBettingDetails bet, TyResult matRes, Boolean isAll, int type){
        // When type is 2, a betWho outside "0" to "3" leaves award as "" and that empty string is
        // still set; a null betWho throws in the string switch.
        String award = "";
        switch (type) {
            case 1: // 主队比分在前
                if (isAll) {
                    // Example: a full-time score of 2 to 1 gives "2:1".
                    award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
                }else {
                    award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
                }
                break;
            case 2: // 投注客队方向时客队比分在前
                switch (bet.getBetWho()) {
                    case "0":
                    case "1":
                        if (isAll) {
                            award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
                        }else {
                            award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
                        }
                        break;
                    case "2":
                    case "3":
                        if (isAll) {
                            // With betWho "2" or "3", the same 2 to 1 score gives "1:2".
                            award = matRes.getFullGInt() + ":" + matRes.getFullHInt();
                        }else {
                            award = matRes.getHuGInt() + ":" + matRes.getHuHInt();
                        }
                        break;
                }
                break;
        }
        bet.setAwardResult(award);
    }

}
