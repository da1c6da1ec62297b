/*
 * Generic IBaseMapper record calls for VTyMatchesResult, keyed by Integer id; generic only.
 */
package so.wwb.sportbox.data.manager.match;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.VTyMatchesResult;

public interface VTyMatchesResultMapper extends IBaseMapper<VTyMatchesResult, Integer> {
}
