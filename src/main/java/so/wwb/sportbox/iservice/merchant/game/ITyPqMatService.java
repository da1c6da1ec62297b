package so.wwb.sportbox.iservice.merchant.game;

import java.util.List;

import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeVolleyball;

/**
 * The player site's volleyball match lists.
 */
public interface ITyPqMatService {

    /** The vo with its page of matches, the page number and the page count set. */
    MatchesVo queryMatchesInfo(MatchesVo vo);

    /** The cached matches of the onlykey (on the vo's page, or by onlykey for special "gameDetail_m"). */
    List<GeVolleyball> getDataCache(String dateType, String league, String onlykey, MatchesVo vo);
}
