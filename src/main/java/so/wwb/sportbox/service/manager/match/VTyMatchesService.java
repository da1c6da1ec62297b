/*
 * Exposes the match view through the generic BaseService operations, adding no methods of its own.
 */
package so.wwb.sportbox.service.manager.match;

import org.soul.service.support.BaseService;

import so.wwb.sportbox.data.manager.match.VTyMatchesMapper;
import so.wwb.sportbox.iservice.manager.match.IVTyMatchesService;
import so.wwb.sportbox.model.merchant.bet.po.VTyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.VTyMatchesListVo;
import so.wwb.sportbox.model.merchant.bet.vo.VTyMatchesVo;

/**
 * All behaviour comes from BaseService and its mapper.
 */
public class VTyMatchesService extends BaseService<VTyMatchesMapper, VTyMatchesListVo,VTyMatchesVo,VTyMatches, Integer> implements IVTyMatchesService{
}
