/*
 * Types the base service to league records and adds lookups, an insert, a risk rank update and a
 * two-level cache loader.
 */
package so.wwb.sportbox.iservice.manager.match;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueListVo;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueVo;

/** Leagues: lookup by name, risk rank and the per-type league cache. */
public interface ITyLeagueService extends IBaseService<TyLeagueListVo, TyLeagueVo, TyLeague, Integer> {

    /**
     * Returns the bare record, whereas selLeagueById returns it wrapped in a VO.
     */
    TyLeague getById(Integer id);

    /**
     * Looks up by name together with a type, so the same name can be checked separately for each
     * type.
     */
    Integer checkleague(String name, Integer type);

    void updateRiskRank(TyLeagueVo tyLeagueVo);

    TyLeagueVo selLeagueById(TyLeagueVo tyLeagueVo);

    /**
     * Takes a VO and returns an int.
     */
    int insertTyLeague(TyLeagueVo vo);

    /**
     * The two string-keyed levels match the per-type grouping named in the type comment.
     */
    Map<String, Map<String, TyLeague>> leagueCache(TyLeagueListVo tyLeagueListVo);
}
