/*
 * Generic IBaseMapper record calls for TyMatchesLog, keyed by Integer id; generic only.
 */
package so.wwb.sportbox.data.manager.tyMatchesLog;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.tyMatchesLog.po.TyMatchesLog;

public interface TyMatchesLogMapper extends IBaseMapper<TyMatchesLog, Integer> {
}
