/*
 * Risk-management service for RiskTyMatches records. Its inherited base handles that entity, and a
 * second injected mapper lets the same service also write TyMatchesLog rows.
 */
package so.wwb.sportbox.service.manager.riskmanage;

import org.soul.service.support.BaseService;
import org.springframework.beans.factory.annotation.Autowired;

import so.wwb.sportbox.data.manager.tyMatchesLog.TyMatchesLogMapper;
import so.wwb.sportbox.data.riskmanage.RiskTyMatchesMapper;
import so.wwb.sportbox.iservice.manager.riskmanage.IRiskTyMatchesService;
import so.wwb.sportbox.model.manager.tyMatchesLog.po.TyMatchesLog;
import so.wwb.sportbox.model.riskmanage.po.RiskTyMatches;
import so.wwb.sportbox.model.riskmanage.vo.RiskTyMatchesListVo;
import so.wwb.sportbox.model.riskmanage.vo.RiskTyMatchesVo;

public class RiskTyMatchesService extends BaseService<RiskTyMatchesMapper, RiskTyMatchesListVo, RiskTyMatchesVo,  RiskTyMatches, Integer>
		implements IRiskTyMatchesService {
	@Autowired
	TyMatchesLogMapper tyMatchesLogMapper;

	/**
	 * Writes one log row through the separate log mapper and returns that mapper's boolean result
	 * unchanged.
	 */
	public boolean InsertTyMatchesLog(TyMatchesLog po){
		return tyMatchesLogMapper.insert(po);
	}
}
