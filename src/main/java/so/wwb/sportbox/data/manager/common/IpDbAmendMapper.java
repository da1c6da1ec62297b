/*
 * Generic record calls on IpDbAmend, keyed by Long; it adds none.
 */
package so.wwb.sportbox.data.manager.common;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.ip.po.IpDbAmend;

public interface IpDbAmendMapper extends IBaseMapper<IpDbAmend, Long> {
}
