package so.wwb.sportbox.iservice.merchant.data;

import java.util.Map;

import so.wwb.sportbox.model.merchant.bet.vo.MatchesSumVo;

/**
 * Inspection of the in-memory feed data: match counts, cached results, bet types, parlay page counts.
 */
public interface ITyDataService {

    MatchesSumVo matchesSum();

    Map<String, Object> getRes(Integer type, Integer matId);

    Map<String, Object> removeRes(Integer type, Integer matId);

    Map<String, Object> getLeagueMsg(Integer matchesId);

    Integer mixMatches(String game, String date, String playType);
}
