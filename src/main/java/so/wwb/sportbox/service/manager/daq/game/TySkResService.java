/*
 * Sets a snooker bet's award result to a "home:guest" score string chosen by the match's matType.
 * 0 picks the full match, 1 to 5 pick one frame's scores, and 6 picks the numberwin pair. Any
 * other type yields an empty string.
 */
package so.wwb.sportbox.service.manager.daq.game;

import so.wwb.sportbox.iservice.manager.daq.game.ITySkResService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.daq.TyBaseResService;

public class TySkResService extends TyBaseResService implements ITySkResService {

    @Override
    protected void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res) {
        setAward(bet, res, mat);
    }

    private void setAward(TyBettingDetails bet, TyResult res, TyMatches mat) {
        bet.setAwardResult(getAward(mat.getMatType(), res));
    }

    // 斯诺克
    private String getAward(Integer betType, TyResult matRes) {
        String award = "";
        // The switch unboxes the Integer, so a null matType throws NullPointerException instead of
        // reaching the default.
        switch (betType) {
        case 0:// 全场
            award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
            break;

        case 1:// 1：第一局
            award = matRes.getS1HInt() + ":" + matRes.getS1GInt();
            break;

        case 2:// 2：第二局
            award = matRes.getS2HInt() + ":" + matRes.getS2GInt();
            break;

        case 3:// 3：第三局
            award = matRes.getS3HInt() + ":" + matRes.getS3GInt();
            break;
        case 4:// 4：第四局
            award = matRes.getS4HInt() + ":" + matRes.getS4GInt();
            break;
        case 5:// 5：第五局
            award = matRes.getS5HInt() + ":" + matRes.getS5GInt();
            break;
        // Case 6 reads the numberwin pair instead of a frame score, so its award string comes from
        // those two result fields alone.
        case 6:
            award = matRes.getNumberwinHInt() + ":" + matRes.getNumberwinGInt();
            break;
        default:
            break;
        }
        return award;
    }
}
