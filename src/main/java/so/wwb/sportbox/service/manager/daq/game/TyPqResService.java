/*
 * Turns a match result into the award string stored on a bet, choosing which home/away score pair
 * to use from the match type code. setBetAward overrides the inherited hook and passes the match
 * type and result through setAward to getAward, which formats the chosen pair as "home:away".
 * Codes 0 to 9 are mapped, and code 9 has a fallback pair.
 */
package so.wwb.sportbox.service.manager.daq.game;

import so.wwb.sportbox.iservice.manager.daq.game.ITyPqResService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.daq.TyBaseResService;

/**
 * Description: 赛果service实现类
 */
public class TyPqResService extends TyBaseResService implements ITyPqResService{

    @Override
    protected void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res) {
        setAward(bet, res, mat);
    }

    private void setAward(TyBettingDetails bet, TyResult res, TyMatches mat) {
        bet.setAwardResult(getAward(mat.getMatType(), res));
    }

    /**
     * Each known code reads one pair of Int getters and joins them with a colon, and an unlisted
     * code returns the empty string. For example, code 6 with Hu values 2 and 0 gives "2:0". A
     * null betType throws NullPointerException when the switch unboxes it.
     */
    private String getAward(Integer betType, TyResult matRes) {
        String award = "";
        switch (betType){
            case 0://全场
                award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
                break;
            case 1://大小局
                award = matRes.getS1HInt() + ":" + matRes.getS1GInt();
                break;
            case 2://独赢1
                award = matRes.getS2HInt() + ":" + matRes.getS2GInt();
                break;
            case 3://独赢2
                award = matRes.getS3HInt() + ":" + matRes.getS3GInt();
                break;
            case 4://独赢3
                award = matRes.getS4HInt() + ":" + matRes.getS4GInt();
                break;
            case 5://独赢4
                award = matRes.getS5HInt() + ":" + matRes.getS5GInt();
                break;
            case 6://胜盘
                award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
                break;
            case 7://负盘
                award = matRes.getHdHInt() + ":" + matRes.getHdGInt();
                break;
            case 8://胜出局数
                award = matRes.getNumberwinHInt() + ":" + matRes.getNumberwinGInt();
                break;
            case 9://加时赛
                // The check uses the raw extra-time values, not the Int getters. If either raw
                // value is null, the full-time pair is used instead, so a result with no extra
                // time and full-time values 2 and 3 gives "2:3".
                if(matRes.getExtraTimeH() != null && matRes.getExtraTimeG() != null){
                    award = matRes.getExtraTimeHInt() + ":" + matRes.getExtraTimeGInt();
                } else {
                    award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
                }
                break;
        }
        return award;
    }

}
