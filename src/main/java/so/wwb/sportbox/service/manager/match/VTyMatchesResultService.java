/*
 * Exposes the match result view through the generic BaseService operations, adding no methods of
 * its own.
 */
package so.wwb.sportbox.service.manager.match;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.VTyMatchesResultMapper;
import so.wwb.sportbox.iservice.manager.match.IVTyMatchesResultService;
import so.wwb.sportbox.model.manager.match.po.VTyMatchesResult;
import so.wwb.sportbox.model.manager.match.vo.VTyMatchesResultListVo;
import so.wwb.sportbox.model.manager.match.vo.VTyMatchesResultVo;

/**
 * All behaviour comes from BaseService and the injected mapper.
 */
public class VTyMatchesResultService extends BaseService<VTyMatchesResultMapper, VTyMatchesResultListVo,VTyMatchesResultVo,VTyMatchesResult, Integer> implements IVTyMatchesResultService{
}
