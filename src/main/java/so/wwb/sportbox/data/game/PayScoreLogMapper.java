/*
 * Generic record calls on PayScoreLog, keyed by Integer; it adds none.
 */
package so.wwb.sportbox.data.game;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.game.po.PayScoreLog;

public interface PayScoreLogMapper extends IBaseMapper<PayScoreLog, Integer> {
}
