package so.wwb.sportbox.iservice.manager.riskmanage;

import org.soul.iservice.support.IBaseService;

import so.wwb.sportbox.model.manager.tyMatchesLog.po.TyMatchesLog;
import so.wwb.sportbox.model.riskmanage.po.RiskTyMatches;
import so.wwb.sportbox.model.riskmanage.vo.RiskTyMatchesListVo;
import so.wwb.sportbox.model.riskmanage.vo.RiskTyMatchesVo;

/** Matches under risk control. */
public interface IRiskTyMatchesService extends IBaseService<RiskTyMatchesListVo, RiskTyMatchesVo, RiskTyMatches, Integer> {

    /** Writes one row of ty_matches_log. */
    boolean InsertTyMatchesLog(TyMatchesLog po);
}
