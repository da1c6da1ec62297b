package so.wwb.sportbox.data.manager.match;

import org.apache.ibatis.annotations.Param;
import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueVo;

public interface TyLeagueMapper extends IBaseMapper<TyLeague, Integer> {

    /** The id of the league with this name and type. */
    Integer checkleague(@Param("name") String name, @Param("type") Integer type);

    /** Sets the result's risk rank on the league with the result's id. */
    int updateRiskRank(TyLeagueVo tyLeagueVo);

    /** The league with the search's id. */
    TyLeague selLeagueById(TyLeagueVo tyLeagueVo);

    /** Inserts the league and sets its generated id. */
    int insertTyLeague(TyLeague tyLeague);
}
