package so.wwb.sportbox.data.manager.match;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.TyTeam;
import so.wwb.sportbox.model.manager.match.vo.TyTeamVo;

public interface TyTeamMapper extends IBaseMapper<TyTeam, Integer> {

    /** Sets the result's risk rank on the team with the result's id. */
    int updateRiskRank(TyTeamVo tyTeamVo);

    /** The team with the search's id. */
    TyTeam selTeamById(TyTeamVo tyTeamVo);
}
