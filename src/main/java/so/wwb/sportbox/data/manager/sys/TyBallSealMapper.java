/*
 * Generic IBaseMapper record calls for TyBallSeal, keyed by Integer id.
 */
package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.TyBallSeal;

public interface TyBallSealMapper extends IBaseMapper<TyBallSeal, Integer> {
}
