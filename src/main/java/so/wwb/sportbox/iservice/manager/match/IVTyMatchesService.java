package so.wwb.sportbox.iservice.manager.match;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.merchant.bet.po.VTyMatches;
import so.wwb.sportbox.model.merchant.bet.vo.VTyMatchesListVo;
import so.wwb.sportbox.model.merchant.bet.vo.VTyMatchesVo;

/** Matches with their league's risk rank. */
public interface IVTyMatchesService extends IBaseService<VTyMatchesListVo, VTyMatchesVo, VTyMatches, Integer> {
}
