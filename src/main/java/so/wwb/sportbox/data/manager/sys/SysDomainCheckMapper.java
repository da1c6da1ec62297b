/*
 * Generic IBaseMapper calls for SysDomainCheck, keyed by Integer id, plus one query giving the
 * next id.
 */
package so.wwb.sportbox.data.manager.sys;

import org.soul.data.rdb.mybatis.IBaseMapper;

import so.wwb.sportbox.model.manager.sys.po.SysDomainCheck;

public interface SysDomainCheckMapper extends IBaseMapper<SysDomainCheck, Integer> {

    /** The next id of sys_domain_check. */
    Integer getSysDomainCheckId();
}
