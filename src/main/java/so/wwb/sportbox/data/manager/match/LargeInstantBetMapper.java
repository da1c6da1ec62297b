/*
 * Generic record calls on LargeInstantBet, keyed by Integer; it declares none of its own.
 */
package so.wwb.sportbox.data.manager.match;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.match.po.LargeInstantBet;

public interface LargeInstantBetMapper extends IBaseMapper<LargeInstantBet, Integer> {
}
