/*
 * Looks up and maintains league rows through the mapper and builds a per-type league map for
 * caching. Most methods forward their argument to a single mapper call; leagueCache is the one
 * that builds its own query.
 */
package so.wwb.sportbox.service.manager.match;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.soul.commons.collections.CollectionTool;
import org.soul.commons.query.Criteria;
import org.soul.commons.query.enums.Operator;
import org.soul.commons.query.sort.Order;
import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.TyLeagueMapper;
import so.wwb.sportbox.iservice.manager.match.ITyLeagueService;
import so.wwb.sportbox.model.manager.match.po.TyLeague;
import so.wwb.sportbox.model.manager.match.so.TyLeagueSo;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueListVo;
import so.wwb.sportbox.model.manager.match.vo.TyLeagueVo;

public class TyLeagueService
        extends BaseService<TyLeagueMapper, TyLeagueListVo, TyLeagueVo, TyLeague, Integer>
        implements ITyLeagueService {

    @Override
    public TyLeague getById(Integer id) {
        return mapper.get(id);
    }

    @Override
    public Integer checkleague(String name,Integer type) {
        return mapper.checkleague(name,type);
    }


    @Override
    public void updateRiskRank(TyLeagueVo tyLeagueVo) {
        mapper.updateRiskRank(tyLeagueVo);
    }

    @Override
    public TyLeagueVo selLeagueById(TyLeagueVo tyLeagueVo) {
        TyLeague tyLeague = mapper.selLeagueById(tyLeagueVo);
        tyLeagueVo.setResult(tyLeague);
        return tyLeagueVo;
    }

    @Override
    public int insertTyLeague(TyLeagueVo vo) { return mapper.insertTyLeague(vo.getResult()); }

    @Override
    public Map<String, Map<String, TyLeague>> leagueCache(TyLeagueListVo tyLeagueListVo) {
        Map<String, Map<String, TyLeague>> result = new HashMap<>();
        Integer type = tyLeagueListVo.getSearch().getType();
        if (null != type) {
            List<TyLeague> list = mapper.search(Criteria.add("type", Operator.EQ, type), new Order[0]);
            result.put(type.toString(), CollectionTool.toEntityMap(list, "id", String.class));
            return result;
        }
        return null;
    }


}
