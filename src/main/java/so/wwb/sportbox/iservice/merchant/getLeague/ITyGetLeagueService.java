package so.wwb.sportbox.iservice.merchant.getLeague;

import java.util.List;

import so.wwb.sportbox.model.manager.match.po.TyLeague;

/**
 * The leagues shown on a match-list page, from the central cache.
 */
public interface ITyGetLeagueService {

    List<TyLeague> getPageShowLea(String type, String lottery, String gameType, String dateTime);
}
