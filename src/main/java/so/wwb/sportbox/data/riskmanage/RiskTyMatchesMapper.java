/*
 * MyBatis mapper for RiskTyMatches records keyed by Integer, with only the inherited base
 * operations.
 */
package so.wwb.sportbox.data.riskmanage;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.riskmanage.po.RiskTyMatches;

public interface RiskTyMatchesMapper extends IBaseMapper<RiskTyMatches, Integer> {
}
