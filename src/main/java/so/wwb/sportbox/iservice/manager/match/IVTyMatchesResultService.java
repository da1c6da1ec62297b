package so.wwb.sportbox.iservice.manager.match;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.match.po.VTyMatchesResult;
import so.wwb.sportbox.model.manager.match.vo.VTyMatchesResultListVo;
import so.wwb.sportbox.model.manager.match.vo.VTyMatchesResultVo;

/** Matches with their result scores. */
public interface IVTyMatchesResultService extends IBaseService<VTyMatchesResultListVo, VTyMatchesResultVo, VTyMatchesResult, Integer> {
}
