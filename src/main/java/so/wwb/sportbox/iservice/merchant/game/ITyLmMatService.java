package so.wwb.sportbox.iservice.merchant.game;

import java.util.List;

import so.wwb.sportbox.model.merchant.bet.cache.CcMapEx;
import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBasketball;

/**
 * The player site's basketball match lists.
 */
public interface ITyLmMatService {

    /** The vo with its page of matches, the page number and the page count set. */
    MatchesVo queryMatchesInfo(MatchesVo vo);

    /** The cached matches of the onlykey (on the vo's page, or by onlykey for special "gameDetail_m"). */
    List<GeBasketball> getDataCache(String dateType, String league, String onlykey, MatchesVo vo);

    /** Adds the matches of the leagues (leas, else leaKeySet) in the time slots to results. */
    void fetchMatchsCache(String[] leas, List<String> leaKeySet, String special,
                          CcMapEx<String, CcMapEx<String, CcMapEx<String, GeBasketball>>> ccMapEx, List<GeBasketball> results, String[] time);
}
