/*
 * Generic record calls on IpDb, keyed by Long; it adds none.
 */
package so.wwb.sportbox.data.manager.common;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDb;

public interface IpDbMapper extends IBaseMapper<IpDb, Long> {
}
