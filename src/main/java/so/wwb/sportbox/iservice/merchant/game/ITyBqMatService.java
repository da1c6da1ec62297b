package so.wwb.sportbox.iservice.merchant.game;

import java.util.List;

import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeBaseball;

/**
 * The player site's baseball match lists.
 */
public interface ITyBqMatService {

    /** The vo with its page of matches, the page number and the page count set. */
    MatchesVo queryMatchesInfo(MatchesVo vo);

    /** The cached matches of the onlykey (on the vo's page, or by onlykey for special "gameDetail_m"). */
    List<GeBaseball> getDataCache(String dateType, String league, String onlykey, String isMix, MatchesVo vo);
}
