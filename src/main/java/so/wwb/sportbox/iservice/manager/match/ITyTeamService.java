package so.wwb.sportbox.iservice.manager.match;

import java.util.Map;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.TyTeam;
import so.wwb.sportbox.model.manager.match.vo.TyTeamListVo;
import so.wwb.sportbox.model.manager.match.vo.TyTeamVo;

/** Teams: risk rank, lookup by id and the per-type team cache keyed by name. */
public interface ITyTeamService extends IBaseService<TyTeamListVo, TyTeamVo, TyTeam, Integer> {

    void updateRiskRank(TyTeamVo tyTeamVo);

    TyTeamVo selTeamById(TyTeamVo tyTeamVo);

    Map<String, Map<String, TyTeam>> load(TyTeamListVo listVo);
}
