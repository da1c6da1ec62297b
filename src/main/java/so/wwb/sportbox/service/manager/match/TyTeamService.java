/*
 * Serves team records: it updates risk rank and reads one team through custom mapper queries, and
 * it builds a cache of teams for one type.
 */
package so.wwb.sportbox.service.manager.match;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.TyTeamMapper;
import so.wwb.sportbox.iservice.manager.match.ITyTeamService;
import so.wwb.sportbox.model.manager.match.po.TyTeam;
import so.wwb.sportbox.model.manager.match.so.TyTeamSo;
import so.wwb.sportbox.model.manager.match.vo.TyTeamListVo;
import so.wwb.sportbox.model.manager.match.vo.TyTeamVo;

public class TyTeamService extends BaseService<TyTeamMapper, TyTeamListVo, TyTeamVo, TyTeam, Integer> implements ITyTeamService {


    @Override
    public void updateRiskRank(TyTeamVo tyTeamVo) {
        mapper.updateRiskRank(tyTeamVo);
    }

    @Override
    public TyTeamVo selTeamById(TyTeamVo tyTeamVo) {
        // The found team, possibly null, is set on the same vo that was passed in, and that vo is
        // returned.
        TyTeam tyTeam = mapper.selTeamById(tyTeamVo);
        tyTeamVo.setResult(tyTeam);
        return tyTeamVo;
    }

    @Override
    public Map<String, Map<String, TyTeam>> load(TyTeamListVo listVo) {
        Map<String,Map<String,TyTeam>> result = new HashMap<>();
        Integer type = listVo.getSearch().getType();
        if(type != null){
            List<TyTeam> tyTeams = mapper.search(Criteria.add("type",Operator.EQ,type));
            // The single outer key is the type as a string; the inner map is keyed by team name.
            result.put(type.toString(),CollectionTool.toEntityMap(tyTeams, "name", String.class));
            return result;
        }

        // Without a type in the search, the method returns null rather than an empty map.
        return null;
    }
}
