package so.wwb.sportbox.iservice.merchant.game;

import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBadminton;

/**
 * The player site's badminton match lists.
 */
public interface ITyYmMatService {

    /** The vo with its page of matches, the page number and the page count set. */
    MatchesVo queryMatchesInfo(MatchesVo vo);

    /** One match of the in-memory feed maps: dateType "1" live, "0" today, "2" early; isMix "1" parlay. */
    GeBadminton getDataCache(String dateType, String league, String match, String isMix, MatchesVo vo);
}
