/*
 * Thin service over the no-result matches mapper. Alongside the inherited BaseService operations,
 * it forwards a whole list for one batch insert and a VO for a status update.
 */
package so.wwb.sportbox.service.manager.match;

import java.util.List;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.NoResultMatchesMapper;
import so.wwb.sportbox.iservice.manager.match.INoResultMatchesService;
import so.wwb.sportbox.model.manager.match.po.NoResultMatches;
import so.wwb.sportbox.model.manager.match.vo.NoResultMatchesListVo;
import so.wwb.sportbox.model.manager.match.vo.NoResultMatchesVo;

public class NoResultMatchesService
        extends BaseService<NoResultMatchesMapper, NoResultMatchesListVo, NoResultMatchesVo, NoResultMatches, Integer>
        implements INoResultMatchesService{
    /**
     * Hands the entire list to the mapper in a single call rather than inserting rows one at a
     * time.
     */
    public void batchInsertNoResultMatches(List<NoResultMatches> list) {
        mapper.batchInsertNoResultMatches(list);
    }

    @Override
    public void updateStatus(NoResultMatchesVo vo) {
        mapper.updateStatus(vo);
    }
}
