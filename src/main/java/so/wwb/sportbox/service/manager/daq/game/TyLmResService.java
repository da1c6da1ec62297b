/*
 * Works out the score string recorded as a bet's award result, in "home:guest" form, taken from
 * the match result for the period picked by the match type. Play ids in the 312xxxx range are
 * shifted onto 311xxxx first. Only play 3110010 reverses the score for bets on side "2" or "3";
 * every other play stores it unchanged.
 */
package so.wwb.sportbox.service.manager.daq.game;

import so.wwb.sportbox.iservice.manager.daq.game.ITyLmResService;
import so.wwb.sportbox.model.manager.match.po.TyResult;
import so.wwb.sportbox.model.merchant.bet.po.TyBettingDetails;
import so.wwb.sportbox.model.merchant.bet.po.TyMatches;
import so.wwb.sportbox.service.manager.daq.TyBaseResService;

/**
 * 描述：全部日期所有联盟的赛事的开奖服务类
 */
public class TyLmResService extends TyBaseResService implements ITyLmResService {


    /**
     * Overrides the base class method and passes its arguments on to setAward, which takes the
     * result before the match.
     */
    @Override
    protected void setBetAward(TyBettingDetails bet, TyMatches mat, TyResult res) {
        setAward(bet, res, mat);
    }

    /**
     * 设置开奖结果
     */
    private void setAward(TyBettingDetails bet, TyResult res, TyMatches mat) {
        Integer type = Integer.valueOf(bet.getGamePlayId());
        // Both bounds are exclusive, so 3120010 becomes 3110010 and shares its case, while 3120000
        // itself is left unshifted.
        if(type > 3120000 && type < 3130000) {
            // 312xxxx 区间的玩法按对应的 311xxxx 玩法处理
            type -= 10000;
        }
        switch (type) {
            case 3110010:
                String award = getAward(mat.getMatType(), res);
                // The switch is on a String, so a null betWho throws NullPointerException.
                switch (bet.getBetWho()) {
                    case "2":// 下注第二个球队
                    case "3":// 下注第三个球队
                        // For bets on side "2" or "3" the score is flipped around the first colon,
                        // so "3:1" is stored as "1:3".
                        if (award.indexOf(":") >= 0) {
                            // Only the first colon counts, and an empty award from an unknown
                            // match type has no colon, so it stays empty.
                            award = award.substring(award.indexOf(":") + 1,
                                    award.length())
                                    + ":" + award.substring(0, award.indexOf(":"));
                        }
                        break;
                    default:
                        break;
                }
                bet.setAwardResult(award);
                break;
            default:
                bet.setAwardResult(getAward(mat.getMatType(), res));
                break;
        }

    }

    /**
     * 比赛时间+赛事结果
     */
    private String getAward(Integer matType, TyResult matRes) {
        // An unmatched match type returns this empty string, and a null matType throws
        // NullPointerException when the switch unboxes it.
        String award = "";
        switch (matType) {
            // Types 0 and 8 both use the full-time score.
            case 0:// 全场玩法
            case 8:
                award = matRes.getFullHInt() + ":" + matRes.getFullGInt();
                break;
            case 1:// 第一节
                award = matRes.getS1HInt() + ":" + matRes.getS1GInt();
                break;
            case 2:// 第二节
                award = matRes.getS2HInt() + ":" + matRes.getS2GInt();
                break;
            case 3:
                award = matRes.getS3HInt() + ":" + matRes.getS3GInt();
                break;
            case 4:// 第四节
                award = matRes.getS4HInt() + ":" + matRes.getS4GInt();
                break;
            case 5:
                award = matRes.getHuHInt() + ":" + matRes.getHuGInt();
                break;
            case 6:
                award = matRes.getHdHInt() + ":" + matRes.getHdGInt();
                break;
            case 7:
                award = matRes.getExtraTimeH() + ":" + matRes.getExtraTimeG();
                break;
            default:
                break;
        }
        return award;
    }

}
