package so.wwb.sportbox.iservice.merchant.game;

import java.util.List;
import java.util.Map;

import so.wwb.sportbox.model.merchant.bet.vo.MatchesVo;
import so.wwb.sportbox.model.merchant.betting.po.GeFootball;

/**
 * The player site's football match lists.
 */
public interface ITyZqMatService {

    /** The vo with its page of matches, the page number and the page count set. */
    MatchesVo getListByParam(MatchesVo matchesVo);

    /** The match with its odds set from the parameters. */
    GeFootball setoddsone(GeFootball football, Map<String, Object> param);

    /** The cached matches of the onlykey (on the vo's page, or by onlykey for special "gameDetail_m"). */
    List<GeFootball> getDataCache(String dateType, String league, String onlykey, MatchesVo matchesVo);
}
