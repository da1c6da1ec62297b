/*
 * Generic IBaseMapper record calls for VTyMatches, keyed by Integer id.
 */
package so.wwb.sportbox.data.manager.match;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.merchant.bet.po.VTyMatches;

public interface VTyMatchesMapper extends IBaseMapper<VTyMatches, Integer> {
}
