package so.wwb.sportbox.iservice.manager.match;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.NoResultMatches;
import so.wwb.sportbox.model.manager.match.vo.NoResultMatchesListVo;
import so.wwb.sportbox.model.manager.match.vo.NoResultMatchesVo;

/** Records of matches whose result did not come in time. */
public interface INoResultMatchesService extends IBaseService<NoResultMatchesListVo, NoResultMatchesVo, NoResultMatches, Integer> {

    void updateStatus(NoResultMatchesVo vo);
}
